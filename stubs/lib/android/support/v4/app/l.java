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
            fragments.remove(f);
            destroyView(f);
        }
        for (g f : last.removed) {
            attach(f, f.container);
        }
        return true;
    }

    /** Takes the fragment's view off screen and ends it; a later attach makes a new one. */
    static void destroyView(g fragment) {
        if (fragment.view == null) {
            return;
        }
        if (fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.onDestroyView();
    }

    void destroyAll() {
        List<g> all = new ArrayList<>(fragments);
        fragments.clear();
        backStack.clear();
        for (g f : all) {
            destroyView(f);
        }
    }
}
