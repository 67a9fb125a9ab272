// Stand-in for the support library's FragmentActivity: an activity owning one fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    protected void onDestroy() {
        if (fragments != null) {
            fragments.destroyAll();
        }
        super.onDestroy();
    }
}
