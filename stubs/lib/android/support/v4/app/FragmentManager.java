// Stand-in for the support library's FragmentManager: one per FragmentActivity.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();
    final List<FragmentTransaction> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Hosts the fragment, creates its view and adds that view to the container. */
    void attach(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.container = container;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        View v = fragment.onCreateView(activity.getLayoutInflater(), container, null);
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
        FragmentTransaction last = backStack.remove(backStack.size() - 1);
        for (Fragment f : last.added) {
            fragments.remove(f);
            destroyView(f);
        }
        for (Fragment f : last.removed) {
            attach(f, f.container);
        }
        return true;
    }

    /** Takes the fragment's view off screen and ends it; a later attach makes a new one. */
    static void destroyView(Fragment fragment) {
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
        List<Fragment> all = new ArrayList<>(fragments);
        fragments.clear();
        backStack.clear();
        for (Fragment f : all) {
            destroyView(f);
        }
    }
}
