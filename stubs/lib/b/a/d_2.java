// Stand-in for RxJava 2's CompletableOnSubscribe (short name d_2).
package b.a;

public interface d_2 {
    void a(b_2 emitter) throws Exception;
}
