package com.quadavan.myx.videoplayer;

import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Page order is the order of addFragment calls; the page count is the number of fragments added.
 */
class TabPagerAdapter extends p {
    private final List<g> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(l fm) {
        super(fm);
    }

    @Override
    public g a(int position) {
        // A position outside the added range throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public void addFragment(g fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
