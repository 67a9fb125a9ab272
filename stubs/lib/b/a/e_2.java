// Stand-in for RxJava 2's CompletableSource (short name e_2).
package b.a;

public interface e_2 extends io.reactivex.CompletableSource {
}
