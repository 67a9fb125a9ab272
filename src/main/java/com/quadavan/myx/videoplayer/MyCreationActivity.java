/*
 * Shows the user's videos in a two-tab pager, with UnFavouriteFragment ("saved") at position 0 and
 * FavouriteFragment ("favourite") at position 1. Clicking a tab moves the pager and sets the two
 * icons directly, and a swipe does the same through onPageSelected and updateTabIcons. Both the
 * back button and the back key finish the screen. When ads are on and the device is connected,
 * loadBannerAd adds a smart banner to the adView container, and onDestroy destroys it.
 */
package com.quadavan.myx.videoplayer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.quadavan.myx.videoplayer.Fragement.FavouriteFragment;
import com.quadavan.myx.videoplayer.Fragement.UnFavouriteFragment;

import viewhelper.AdConfig;
import viewhelper.AppHelper;

public class MyCreationActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout backButton;
    /**
     * At position 0 savedIcon shows its "click" image; at position 1 favouriteIcon does.
     */
    private ImageView favouriteIcon, savedIcon;
    private LinearLayout leftTab, rightTab;
    private TextView titleText;
    AdRequest adRequest = null;
    /**
     * Stays null unless loadBannerAd got as far as creating the banner, which is why onDestroy
     * checks it.
     */
    AdView adView;

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new UnFavouriteFragment(), "saved ");
        adapter.addFragment(new FavouriteFragment(), "favourite");
        viewPager.setAdapter(adapter);
    }

    private void updateTabIcons(int position) {
        if (position == 0) {
            favouriteIcon.setImageResource(R.drawable.myx_silvermedia_favorite_btn);
            savedIcon.setImageResource(R.drawable.myx_silvermedia_savevideo_click);
        } else if (position == 1) {
            savedIcon.setImageResource(R.drawable.myx_silvermedia_saved_btn);
            favouriteIcon.setImageResource(R.drawable.myx_silvermedia_favourite_click);
        }
    }

    private void setTabClickListeners() {
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    /**
     * Needs setContentView first, and viewPager must be found before setupViewPager gives it the
     * adapter.
     */
    void bindViews() {
        titleText = findViewById(R.id.page_title);
        backButton = findViewById(R.id.top_back);

        viewPager = this.findViewById(R.id.simpleViewPager);
        leftTab = this.findViewById(R.id.TabLeft);
        rightTab = this.findViewById(R.id.TabRight);
        setupViewPager(viewPager);
        favouriteIcon = this.findViewById(R.id.favourite);
        savedIcon = this.findViewById(R.id.saved);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_my_creation);

        bindViews();
        titleText.setText(R.string.creation);
        setTabClickListeners();

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationActivity.this.finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Same condition as the start screen uses for ads; when it fails, the ad container is
        // never made visible.
        if (AppHelper.showAds && AppHelper.isConnected(this)) {
            try {
                this.adRequest = new AdRequest.Builder().build();
            } catch (Exception e) {
            }
            loadBannerAd();
        }
    }

    /**
     * Makes the container visible, creates a smart banner whose unit id is chosen by
     * AdConfig.useAltIds, adds it and starts loading it. Exceptions are printed and swallowed; if
     * one comes after the banner is created, adView is still set and onDestroy destroys it.
     */
    public void loadBannerAd() {
        try {
            RelativeLayout linearLayout = findViewById(R.id.adView);
            linearLayout.setVisibility(View.VISIBLE);
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AdConfig.useAltIds ? AdConfig.altBannerId : AdConfig.bannerId);
            linearLayout.addView(adView);
            adView.loadAd(this.adRequest);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only finishes, returning to whichever screen started this one.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Sets the icons directly as well as moving the pager, mirroring updateTabIcons for the
        // chosen position.
        switch (v.getId()) {
            case R.id.TabLeft:
                viewPager.setCurrentItem(0);
                favouriteIcon.setImageResource(R.drawable.myx_silvermedia_favorite_btn);
                savedIcon.setImageResource(R.drawable.myx_silvermedia_savevideo_click);
                break;
            case R.id.TabRight:
                viewPager.setCurrentItem(1);
                savedIcon.setImageResource(R.drawable.myx_silvermedia_saved_btn);
                favouriteIcon.setImageResource(R.drawable.myx_silvermedia_favourite_click);
                break;
            default:
                break;
        }
    }
}
