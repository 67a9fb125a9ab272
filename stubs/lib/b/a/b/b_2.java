// Stand-in for RxJava 2's Disposable (short name b_2); a() = dispose.
package b.a.b;

public interface b_2 {
    void a();
}
