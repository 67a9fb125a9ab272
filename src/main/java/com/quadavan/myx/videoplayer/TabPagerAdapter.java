/*
 * Feeds a ViewPager with fragments and titles added in pairs by addFragment, so index i pairs the
 * i-th fragment with the i-th title. getItem returns the fragment added at that position and
 * getCount is the number added; both call sites add every fragment before setAdapter.
 */
package com.quadavan.myx.videoplayer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount minus 1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
