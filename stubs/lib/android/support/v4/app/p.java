// Stand-in for the support library's FragmentPagerAdapter (short name p): one fragment per page.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class p extends PagerAdapter {
    private final l manager;

    public p(l manager) {
        this.manager = manager;
    }

    /** The fragment of a page. */
    public abstract g a(int position);

    /** The page count. */
    public abstract int b();

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        g fragment = a(position);
        manager.attach(fragment, container);
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((g) object).getView() == view;
    }
}
