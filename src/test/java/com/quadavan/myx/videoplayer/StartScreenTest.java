/*
 * Exercises the start screen under Robolectric: the banner pager's automatic advance, the
 * promoted-app grid, the share, privacy, start and creation buttons, the exit flow and startup
 * without a network. Each click helper returns the next intent the screen started, so tests
 * inspect launches without running them.
 */
package com.quadavan.myx.videoplayer;

import static com.quadavan.myx.videoplayer.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import viewhelper.AdConfig;
import viewhelper.AppHelper;
import viewhelper.MYX_Silvermedia_ExitActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Before
    public void host() throws Exception {
        startHost();
    }

    private static MYX_Silvermedia_StartActivity start() {
        return Robolectric.buildActivity(MYX_Silvermedia_StartActivity.class).setup().get();
    }

    /**
     * Returns the next started intent, or null when nothing was started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return nextStarted();
    }

    private static String opened(Activity a, int id) {
        return click(a, id).getComponent().getClassName();
    }

    @Test
    public void bannersAdvanceAndWrapUntilTheScreenIsDestroyed() throws Exception {
        ActivityController<MYX_Silvermedia_StartActivity> screen =
                Robolectric.buildActivity(MYX_Silvermedia_StartActivity.class).setup();
        ViewPager p = screen.get().findViewById(R.id.viewPage);
        int[] banners = {R.drawable.myx_silvermedia_start_banner1, R.drawable.myx_silvermedia_start_banner2,
                R.drawable.myx_silvermedia_start_banner3};
        // Three pages, each showing its banner drawable in order.
        assertEquals(3, p.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView v = p.getChildAt(i).findViewById(R.id.img_slider);
            assertEquals(banners[i], shadowOf(v.getDrawable()).getCreatedFromResId());
        }
        p.setCurrentItem(2);
        // From the last page the pager wraps to page 0 and then advances to 1 without any touch.
        waitFor(() -> p.getCurrentItem() == 0);
        waitFor(() -> p.getCurrentItem() == 1);
        screen.pause().stop().destroy();
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy, 4.5 seconds and a drained main looper, the pager stays at 1, so advancing
        // stopped with the screen.
        assertEquals(1, p.getCurrentItem());
    }

    @Test
    public void gridShowsAppsAndOpensStore() throws Exception {
        ViewGroup g = start().findViewById(R.id.grid_view);
        assertEquals(List.of("Sample Notes", "Sample Weather", "Sample Puzzle"), texts(g));
        // Icons load asynchronously, so the test waits until each of the three rows' images has a
        // drawable.
        waitFor(() -> {
            for (int i = 0; i < 3; i++) {
                if (((ImageView) g.getChildAt(i).findViewById(R.id.iv)).getDrawable() == null) return false;
            }
            return true;
        });
        g.getChildAt(1).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Tapping the second app opens a market details link with that app's package.
        assertEquals("market://details?id=com.example.weather", i.getDataString());
    }

    @Test
    public void shareOffersNameAndStoreLink() {
        Intent c = click(start(), R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        // The send intent carries the app name as subject and its store link as text.
        assertEquals("Video Player", s.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.videoplayer",
                s.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensPage() {
        Intent i = click(start(), R.id.img_privacy);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Privacy opens its page through a view intent.
        assertEquals("https://privacy.example/", i.getDataString());
    }

    @Test
    public void startAndCreationOpenAtOnce() {
        MYX_Silvermedia_StartActivity a = start();
        // The screen's interstitial is the one kept in AdConfig, shared across screens.
        assertSame(AdConfig.interstitialAd, a.interstitialAd);
        assertNotNull(a.interstitialAd);
        // Start and creation launch their screens right on click.
        assertEquals(MainActivity.class.getName(), opened(a, R.id.start));
        assertEquals(MyCreationActivity.class.getName(), opened(a, R.id.creation));
    }

    @Test
    public void backOffersExit() {
        MYX_Silvermedia_StartActivity a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Intent e = nextStarted();
        // Back finishes the start screen and opens the exit screen.
        assertEquals(MYX_Silvermedia_ExitActivity.class.getName(), e.getComponent().getClassName());
        Activity yes = Robolectric.buildActivity(MYX_Silvermedia_ExitActivity.class, e).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes finishes the exit screen and starts nothing.
        assertNull(nextStarted());
        Activity no = Robolectric.buildActivity(MYX_Silvermedia_ExitActivity.class, e).setup().get();
        assertEquals(MYX_Silvermedia_StartActivity.class.getName(), opened(no, R.id.btn_no));
        // No reopens the start screen and finishes itself.
        assertTrue(no.isFinishing());
    }

    @Test
    public void offlineRequestsNoAdButStartOpens() {
        // Cleared first so the assertions below see only what this start does.
        AdConfig.interstitialAd = null;
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(AppHelper.isConnected(ctx));
        shadowOf(cm).setActiveNetworkInfo(null);
        MYX_Silvermedia_StartActivity a = start();
        // With no network the screen makes no ad request and leaves both interstitial fields null,
        // yet start still opens MainActivity.
        assertNull(a.adRequest);
        assertNull(a.interstitialAd);
        assertNull(AdConfig.interstitialAd);
        assertEquals(MainActivity.class.getName(), opened(a, R.id.start));
    }
}
