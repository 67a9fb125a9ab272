// Stand-in for RxJava 2's CompositeDisposable (short name a_2).
package b.a.b;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final List<b_2> items = new ArrayList<>();
    private boolean disposed;

    /** add: once this container is disposed, anything added is disposed at once. */
    public void a(b_2 disposable) {
        synchronized (this) {
            if (!disposed) {
                items.add(disposable);
                return;
            }
        }
        disposable.a();
    }

    /** dispose */
    public void a() {
        synchronized (this) {
            disposed = true;
        }
        c();
    }

    /** clear: disposes the current items, the container stays usable */
    public void c() {
        List<b_2> current;
        synchronized (this) {
            current = new ArrayList<>(items);
            items.clear();
        }
        for (b_2 d : current)
            d.a();
    }
}
