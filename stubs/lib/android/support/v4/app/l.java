// Stand-in for the support library's FragmentManager (short name l): one per FragmentActivity.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class l {
    final FragmentActivity activity;
    final List<g> fragments = new ArrayList<>();
    final List<r> backStack = new ArrayList<>();

    l(FragmentActivity activity) {
        this.activity = activity;
    }

    public r a() {
        return new r(this);
    }

    /** Hosts the fragment, creates its view and adds that view to the container. */
    void attach(g fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.container = container;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        View v = fragment.a(activity.getLayoutInflater(), container, null);
        fragment.view = v;
        if (v != null && v.getParent() == null) {
            container.addView(v);
        }
    }

    /** Undoes the last transaction put on the back stack; false when the stack is empty. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        r last = backStack.remove(backStack.size() - 1);
        for (g f : last.added) {
            if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.view.getParent()).removeView(f.view);
            }
            fragments.remove(f);
            f.onDestroy();
        }
        for (g f : last.removed) {
            if (f.view != null && f.view.getParent() == null) {
                f.container.addView(f.view);
            }
        }
        return true;
    }

    void destroyAll() {
        List<g> all = new ArrayList<>(fragments);
        fragments.clear();
        backStack.clear();
        for (g f : all) {
            f.onDestroy();
        }
    }
}
