// Stand-in for ButterKnife's DebouncingOnClickListener (short name a_2), without the debouncing.
package butterknife.a;

import android.view.View;

public abstract class a_2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
