// Stand-in for Dagger's Factory (short name b_2); b() = get, declared as Object as the callers override it.
package a.a;

public interface b_2<T> {
    Object b();
}
