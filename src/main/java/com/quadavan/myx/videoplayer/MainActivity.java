/*
 * Hosts a two-tab pager, with DummyFragment at position 0 and CategoryListFragment at position 1,
 * and two tab layouts whose icons mark the selected tab. Clicking a tab moves the pager and sets
 * the icons directly, while a swipe updates them through onPageSelected and updateTabIcons. On
 * create it loads ads through AppHelper when connected, and on destroy it destroys and clears
 * AppHelper.firstAd and AppHelper.secondAd.
 */
package com.quadavan.myx.videoplayer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quadavan.myx.videoplayer.Fragement.CategoryListFragment;
import com.quadavan.myx.videoplayer.Fragement.DummyFragment;

import viewhelper.AppHelper;

public class MainActivity
        extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * bindViews also assigns this field with findViewById, so it is set whether or not the
     * generated binding runs.
     */
    @BindView(R.id.mainPager)
    ViewPager mainPager;
    LinearLayout tabLeftLayout, tabRightLayout;
    private ImageView rightTabIcon, leftTabIcon;

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DummyFragment(), "Local ");
        adapter.addFragment(new CategoryListFragment(), "Video Status");
        viewPager.setAdapter(adapter);
    }

    /**
     * The selected tab gets its "click" image and the other its plain one; positions other than 0
     * and 1 leave both icons as they are.
     */
    private void updateTabIcons(int position) {
        if (position == 0) {

            leftTabIcon.setImageResource(R.drawable.myx_silvermedia_local_click);
            rightTabIcon.setImageResource(R.drawable.myx_silvermedia_online_btn);
        } else if (position == 1) {

            rightTabIcon.setImageResource(R.drawable.myx_silvermedia_online_click);
            leftTabIcon.setImageResource(R.drawable.myx_silvermedia_local_btn);
        }
    }

    private void setTabClickListeners() {
        tabLeftLayout.setOnClickListener(this);
        tabRightLayout.setOnClickListener(this);
    }

    /**
     * Must run after setContentView; the icons and tab layouts found here must be non-null before
     * onClick or onPageSelected can fire.
     */
    private void bindViews() {
        mainPager = this.findViewById(R.id.mainPager);
        setupViewPager(mainPager);
        tabLeftLayout = this.findViewById(R.id.llTabLeft);
        tabRightLayout = this.findViewById(R.id.llTabRight);

        rightTabIcon = this.findViewById(R.id.tvRight);
        leftTabIcon = this.findViewById(R.id.tvLeft);

    }

    @Override
    public void onClick(View v) {
        // Sets the icons directly as well as moving the pager, so they match the tab even without
        // waiting for onPageSelected.
        switch (v.getId()) {
            case R.id.llTabLeft:
                mainPager.setCurrentItem(0);
                leftTabIcon.setImageResource(R.drawable.myx_silvermedia_local_click);
                rightTabIcon.setImageResource(R.drawable.myx_silvermedia_online_btn);
                break;
            case R.id.llTabRight:
                mainPager.setCurrentItem(1);
                rightTabIcon.setImageResource(R.drawable.myx_silvermedia_online_click);
                leftTabIcon.setImageResource(R.drawable.myx_silvermedia_local_btn);
                break;
            default:
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_main);

        bindViews();
        setTabClickListeners();

        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabIcons(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (AppHelper.isConnected(MainActivity.this)) {
            try {
                // Any exception from loading ads is ignored, and the screen works without ads.
                AppHelper.loadAds(MainActivity.this);
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void onDestroy() {
        // Destroying and then nulling the static ads keeps a destroyed ad from being reused after
        // this screen is gone.
        if (AppHelper.firstAd != null) {
            AppHelper.firstAd.destroy();
            AppHelper.firstAd = null;
        }

        if (AppHelper.secondAd != null) {
            AppHelper.secondAd.destroy();
            AppHelper.secondAd = null;
        }
        super.onDestroy();
    }
}
