// Stand-in for the support library's FragmentTransaction.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private record Op(int containerId, Fragment fragment, boolean replace) {
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean toBackStack;
    final List<Fragment> added = new ArrayList<>();
    final List<Fragment> removed = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, false));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, true));
        return this;
    }

    /**
     * The name is ignored here; the library keeps it so that popBackStack can find that entry by
     * name.
     */
    public FragmentTransaction addToBackStack(String name) {
        toBackStack = true;
        return this;
    }

    /** Runs the operations after the current call, when the containers are on screen. */
    public void commit() {
        // A second commit here queues the operations again, whereas the library throws
        // IllegalStateException when a transaction is committed twice.
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    private void run() {
        for (Op op : ops) {
            View found = manager.activity.findViewById(op.containerId());
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No container view for id 0x" + Integer.toHexString(op.containerId()));
            }
            ViewGroup container = (ViewGroup) found;
            if (op.replace()) {
                for (Fragment old : new ArrayList<>(manager.fragments)) {
                    if (old.view != null && old.view.getParent() == container) {
                        FragmentManager.destroyView(old);
                        removed.add(old);
                    }
                }
            }
            manager.attach(op.fragment(), container);
            added.add(op.fragment());
        }
        if (toBackStack) {
            manager.backStack.add(this);
        }
    }
}
