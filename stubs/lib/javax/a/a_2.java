// Stand-in for javax.inject's Provider (short name a_2); b() = get.
package javax.a;

public interface a_2<T> {
    T b();
}
