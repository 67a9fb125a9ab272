// Stand-in for RxJava 2's MaybeTransformer (short name m).
package b.a;

public interface m<T, R> {
    l<R> a(i<T> upstream);
}
