// Stand-in for the support library's AppCompatActivity: Back first pops the fragment back stack.
package android.support.v7.app;

import android.support.v4.app.h;

public class AppCompatActivity extends h {
    @Override
    public void onBackPressed() {
        if (!f().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
