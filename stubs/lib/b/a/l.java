// Stand-in for RxJava 2's MaybeSource (short name l).
package b.a;

public interface l<T> extends io.reactivex.MaybeSource<T> {
}
