// Stand-in for RxJava 2's CompletableTransformer (short name f_2).
package b.a;

public interface f_2 {
    e_2 a(a_2 upstream);
}
