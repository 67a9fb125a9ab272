// Stand-in for the support library's FragmentTransaction (short name r).
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class r {
    private record Op(int containerId, g fragment, boolean replace) {
    }

    private final l manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean toBackStack;
    final List<g> added = new ArrayList<>();
    final List<g> removed = new ArrayList<>();

    r(l manager) {
        this.manager = manager;
    }

    public r a(int containerId, g fragment) {
        ops.add(new Op(containerId, fragment, false));
        return this;
    }

    public r replace(int containerId, g fragment) {
        ops.add(new Op(containerId, fragment, true));
        return this;
    }

    public r addToBackStack(String name) {
        toBackStack = true;
        return this;
    }

    /** Runs the operations after the current call, when the containers are on screen. */
    public void c() {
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
                for (g old : new ArrayList<>(manager.fragments)) {
                    if (old.view != null && old.view.getParent() == container) {
                        l.destroyView(old);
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
