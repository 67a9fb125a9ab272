/*
 * Runs the app's start screen: a banner pager that a Timer advances on its own, a grid of apps
 * from AppHelper.appList that each open their store page, and buttons for share, privacy, start
 * and creations. The start and creation buttons store a target in nextIntent and then call
 * showAdThenOpen. That method shows an interstitial first if one has loaded, and opens the target
 * once the ad closes. The interstitial is shared through the static AdConfig.interstitialAd slot
 * and is set up only when AppHelper.showAds is on and AppHelper.isConnected is true. Pressing back
 * opens the exit screen.
 */
package com.quadavan.myx.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import com.quadavan.myx.videoplayer.Adapter.ImageSliderAdapter;

import java.util.Timer;
import java.util.TimerTask;

import viewhelper.AdConfig;
import viewhelper.AppHelper;
import viewhelper.AppItem;
import viewhelper.MYX_Silvermedia_ExitActivity;

public class MYX_Silvermedia_StartActivity extends AppCompatActivity {
    private ViewPager bannerPager;
    private ImageView startButton, shareButton;
    private GridView gridView;
    private ImageView privacyButton, creationButton;
    /**
     * The length of this array sets the wrap point in AutoSlideTask, so with three images the
     * pages run 0, 1, 2, 0.
     */
    final int[] bannerImages = {R.drawable.myx_silvermedia_start_banner1, R.drawable.myx_silvermedia_start_banner2, R.drawable.myx_silvermedia_start_banner3};
    /**
     * Stays null when ads are off, there is no connection, or building the request throws;
     * initInterstitialAd then does nothing, interstitialAd stays null, and showAdThenOpen opens
     * the next screen at once.
     */
    AdRequest adRequest = null;
    InterstitialAd interstitialAd;
    /**
     * Set by the start or creation click just before showAdThenOpen; openNextActivity reads it,
     * possibly later from onAdClosed.
     */
    Intent nextIntent;
    private Timer bannerTimer;
    /**
     * Sends a plain-text share with the app name as subject and a fixed store link as body,
     * through a chooser titled from share_with.
     */
    private static void shareApp(Context context) {
        String appName = context.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.videoplayer");
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
    }

    /**
     * Reuses the interstitial in AdConfig if one is there; otherwise it creates one, picks the
     * unit id by AdConfig.useAltIds, starts loading and stores it back in AdConfig. Any exception
     * is printed and swallowed, leaving interstitialAd as it was.
     */
    public void initInterstitialAd() {
        try {
            if (adRequest != null) {
                // Reuse the interstitial cached across activities, or create and load a new one
                this.interstitialAd = AdConfig.interstitialAd;
                if (this.interstitialAd == null) {
                    this.interstitialAd = new InterstitialAd(this);
                    this.interstitialAd.setAdUnitId(AdConfig.useAltIds ? AdConfig.altInterstitialId : AdConfig.interstitialId);
                    this.interstitialAd.loadAd(adRequest);
                    AdConfig.interstitialAd = this.interstitialAd;
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Goes through the ad only when interstitialAd is non-null and its isLoaded() check passes; the next
     * screen then opens from the listener's onAdClosed() callback instead of right away.
     */
    public void showAdThenOpen() {
        try {
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
                this.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        MYX_Silvermedia_StartActivity.this.openNextActivity();
                    }
                });
                // Clearing the shared slot keeps this ad, now shown, from being picked up by the
                // next initInterstitialAd call, which will create and load a new one instead.
                AdConfig.interstitialAd = null;
            } else {
                openNextActivity();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Starts nextIntent without finishing, so the start screen stays on the back stack; nextIntent
     * must already be set by a click handler.
     */
    public void openNextActivity() {
        startActivity(this.nextIntent);
    }

    // Advances the banner pager, wrapping back to the first page
    private class AutoSlideTask extends TimerTask {
        private AutoSlideTask() {
        }

        /**
         * Timer runs this on its own background thread, while the ViewPager may only be changed on
         * the UI thread, hence runOnUiThread.
         */
        public void run() {
            MYX_Silvermedia_StartActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // With 3 images: on page 1, 1 < 2 so it moves to page 2; on page 2, 2 < 2
                    // fails, so it wraps to 0.
                    if (MYX_Silvermedia_StartActivity.this.bannerPager.getCurrentItem() < MYX_Silvermedia_StartActivity.this.bannerImages.length - 1) {
                        MYX_Silvermedia_StartActivity.this.bannerPager.setCurrentItem(MYX_Silvermedia_StartActivity.this.bannerPager.getCurrentItem() + 1);
                    } else {
                        MYX_Silvermedia_StartActivity.this.bannerPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    /**
     * Opens the exit screen and finishes this one before the default back handling runs.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, MYX_Silvermedia_ExitActivity.class));
        finish();
        super.onBackPressed();
    }


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_start);
        this.bannerPager = findViewById(R.id.viewPage);
        this.startButton = findViewById(R.id.start);
        this.shareButton = findViewById(R.id.shareapp);
        this.creationButton = findViewById(R.id.creation);
        this.privacyButton = findViewById(R.id.img_privacy);
        if (AppHelper.showAds && AppHelper.isConnected(this)) {
            try {
                this.adRequest = new AdRequest.Builder().build();
            } catch (Exception e) {
            }
            // Called even if building the request threw; adRequest is then null and the method
            // returns without creating an ad.
            initInterstitialAd();
        }
        this.gridView = findViewById(R.id.grid_view);
        GridAdapter grid = new GridAdapter(this);
        this.gridView.setAdapter(grid);
        ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(this, this.bannerImages);
        this.bannerPager.setAdapter(imageSliderAdapter);
        // The first slide comes after 2 s, then one every 4 s, until the screen is destroyed.
        bannerTimer = new Timer();
        // The first tick comes after 2 s, then one every 4 s on the Timer thread, until onDestroy
        // cancels it.
        bannerTimer.scheduleAtFixedRate(new AutoSlideTask(), 2000, 4000);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MYX_Silvermedia_StartActivity.this.nextIntent = new Intent(MYX_Silvermedia_StartActivity.this, MainActivity.class);
                MYX_Silvermedia_StartActivity.this.showAdThenOpen();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareApp(MYX_Silvermedia_StartActivity.this);
            }
        });
        this.creationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MYX_Silvermedia_StartActivity.this.nextIntent = new Intent(MYX_Silvermedia_StartActivity.this, MyCreationActivity.class);
                MYX_Silvermedia_StartActivity.this.showAdThenOpen();
            }
        });
        this.privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/")));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later AutoSlideTask runs from touching the pager of a destroyed screen.
        bannerTimer.cancel();
        super.onDestroy();
    }

    /**
     * One cell for each AppHelper.appList entry; getItem and getItemId return fixed placeholders,
     * so cells carry their data in view tags.
     */
    public class GridAdapter extends BaseAdapter {
        private Context context;

        public GridAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return AppHelper.appList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // A new view is inflated on every call and convertView is ignored.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            AppItem item = AppHelper.appList.get(position);
            view = new View(this.context);
            view = inflater.inflate(R.layout.myx_silvermedia_helper_adaper_gridview, null);
            TextView title = view.findViewById(R.id.txt_title);
            ImageView iv = view.findViewById(R.id.iv);
            // The tag carries the package name opened in the store on click
            view.setTag(item.getPackageName());
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent i = new Intent("android.intent.action.VIEW")
                                .setData(Uri.parse("market://details?id=" + v.getTag()));
                        MYX_Silvermedia_StartActivity.this.startActivity(i);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            });
            title.setText(item.getName());
            // Picasso fetches the icon URL asynchronously and sets it into iv when it arrives.
            Picasso.with(context).load(item.getIconUrl()).into(iv);

            return view;

        }
    }
}
