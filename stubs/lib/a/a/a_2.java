// Stand-in for Dagger's DoubleCheck (short name a_2): a provider that asks its factory once and caches.
package a.a;

public final class a_2<T> implements javax.a.a_2<T> {
    private final b_2<T> factory;
    private volatile boolean done;
    private T value;

    private a_2(b_2<T> factory) {
        this.factory = factory;
    }

    public static <T> javax.a.a_2<T> a(b_2<T> factory) {
        return new a_2<>(factory);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T b() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = (T) factory.b();
                    done = true;
                }
            }
        }
        return value;
    }
}
