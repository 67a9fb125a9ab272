// Stand-in for RxJava 2's CompletableEmitter (short name b_2); s_() = onComplete.
package b.a;

public interface b_2 {
    void s_();
}
