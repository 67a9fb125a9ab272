package com.quadavan.myx.videoplayer;

import static com.quadavan.myx.videoplayer.TestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.quadavan.myx.videoplayer.Classes.TextDownloader;
import com.quadavan.myx.videoplayer.Classes.VideoCategory;
import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.Fragement.CategoryListFragment;
import com.quadavan.myx.videoplayer.Fragement.VideoCategoryAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Video Status tab and the online player. */
@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {
    String base;
    /**
     * Where the save and share paths write the clown video; assertSendChooser expects the shared
     * stream to point at this file.
     */
    File saved;

    @Before
    public void setUp() throws Exception {
        // Must run before the next line, since VideoServer.start sets the property read there;
        // later calls reuse the one server and its address.
        startHost();
        base = System.getProperty("videoplayer.server");
        saved = new File(Environment.getExternalStorageDirectory(), "Video/clown.mp4");
    }

    /** Opens the Video Status tab from the main screen and waits for its rows. */
    static RecyclerView statusTab() throws Exception {
        // setup() takes the activity through create, start and resume; the tab is then opened by
        // clicking its tab view, as a user would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llTabRight).performClick();
        RecyclerView list = main.findViewById(R.id.video_recyclerMain);
        waitFor(() -> texts(list).size() >= 8);
        return list;
    }

    /**
     * category is a row index in the outer list and video an index in that row's inner
     * video_recycler; both count laid-out children, so thumb(tab, 1, 1) is ocean of Nature.
     */
    static View thumb(RecyclerView tab, int category, int video) {
        return ((ViewGroup) tab.getChildAt(category).findViewById(R.id.video_recycler)).getChildAt(video)
                .findViewById(R.id.videostatus_img);
    }

    /** The player as the app opens it: a tap on the first thumbnail (clown of Funny). */
    static MYX_SilverMedia_Online_VideoPlayActivity player() throws Exception {
        // The click starts the player; nextStarted takes that Intent, so the activity is built
        // with exactly the extras the app put in.
        thumb(statusTab(), 0, 0).performClick();
        return Robolectric.buildActivity(MYX_SilverMedia_Online_VideoPlayActivity.class, nextStarted()).setup().get();
    }

    /**
     * The expected URLs follow the server's paths: "name" must be /files/CATEGORY/VIDEO.mp4 and
     * "videolisturl" /category/CATEGORY.
     */
    void assertPlayer(Intent i, String video, String category) {
        assertEquals(MYX_SilverMedia_Online_VideoPlayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(base + "/files/" + category + "/" + video + ".mp4", i.getStringExtra("name"));
        assertEquals(base + "/category/" + category, i.getStringExtra("videolisturl"));
    }

    /** The file holds the served clown.mp4 in full. */
    static boolean served(File f) {
        // Whole contents are compared, so a partly written file gives false.
        try {
            return Arrays.equals(Files.readAllBytes(f.toPath()),
                    Files.readAllBytes(new File("stubs/host/videos/Funny/clown.mp4").toPath()));
        } catch (Exception e) {
            // A missing or unreadable file also gives false, so waitFor keeps polling instead of
            // failing.
            return false;
        }
    }

    /**
     * Binds a free ephemeral port and releases it when the try ends, so a request to the returned
     * URL normally finds no listener.
     */
    static String closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/categories";
        }
    }

    @Test
    public void statusTabShowsCategoriesWithTheirVideos() throws Exception {
        RecyclerView tab = statusTab();
        // Layout order per row: category name, the show-more text, then the labels of its videos
        // in the server's name order.
        assertEquals(asList("Funny", "More", "clown", "juggler", "Nature", "More", "forest", "ocean"), texts(tab));
        ImageView img = (ImageView) thumb(tab, 1, 1);
        // The thumbnail loads asynchronously; the condition polls the drawable's bitmap until its
        // width is 96.
        waitFor(() -> ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == 96);
    }

    @Test
    public void statusTabToastsOnBadOrNoAnswer() throws Exception {
        // categoriesUrl is a static field, so it is changed through reflection and restored in
        // finally; otherwise the changed URL would outlive this test in the same JVM.
        Field url = CategoryListFragment.class.getDeclaredField("categoriesUrl");
        url.setAccessible(true);
        Object old = url.get(null);
        try {
            // A URL answering 200 with PNG bytes instead of JSON must give the busy toast; the
            // closed port must give the network toast.
            for (String[] c : new String[][] {{base + "/files/Funny/clown.png", "Server Busy. Try Again!!!"},
                    {closedPort(), "Please Check Your Network!!!"}}) {
                url.set(null, c[0]);
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                main.findViewById(R.id.llTabRight).performClick();
                waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
                // After either failure the tab's list stays empty.
                assertEquals(0, ((ViewGroup) main.findViewById(R.id.video_recyclerMain)).getChildCount());
            }
        } finally {
            url.set(null, old);
        }
    }

    /** In a list that creates rows before it binds them, each row still shows its own category's videos. */
    @Test
    public void categoryRowsBoundAfterOthersWereCreatedShowTheirOwnVideos() throws Exception {
        ArrayList<VideoCategory> categories = new ArrayList<>();
        for (String name : new String[] {"clown", "juggler"}) {
            String file = base + "/files/Funny/" + name;
            categories.add(new VideoCategory(name, base + "/category/Funny",
                    new ArrayList<>(asList(new VideoItem(file + ".mp4", name, file + ".png")))));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoCategoryAdapter adapter = new VideoCategoryAdapter(main, categories);
        RecyclerView list = new RecyclerView(main);
        // Both holders are created before either is bound, as a list that creates rows ahead would
        // do. The test fails if a row shows the other row's video.
        VideoCategoryAdapter.CategoryViewHolder[] rows = {adapter.onCreateViewHolder(list, 0), adapter.onCreateViewHolder(list, 0)};
        for (int i = 0; i < 2; i++) {
            adapter.onBindViewHolder(rows[i], i);
        }
        // One idle lets the posted layout of both inner lists run before their children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            ViewGroup videos = rows[i].itemView.findViewById(R.id.video_recycler);
            assertEquals(1, videos.getChildCount());
            assertEquals(categories.get(i).getName(),
                    ((TextView) videos.getChildAt(0).findViewById(R.id.video_name)).getText().toString());
        }
    }

    @Test
    public void showMoreListsTheCategoryAndOpensThePlayer() throws Exception {
        // Child 0 is the Funny row; its show-more view starts the more-list activity taken next.
        statusTab().getChildAt(0).findViewById(R.id.show_more).performClick();
        MYX_SilverMedia_MoreVideoListActivity more =
                Robolectric.buildActivity(MYX_SilverMedia_MoreVideoListActivity.class, nextStarted()).setup().get();
        // The whole screen's texts in layout order: the back text, the category title, then its
        // labels.
        waitFor(() -> texts(more).equals(asList("Back", "Funny", "clown", "juggler")));
        ListView list = more.findViewById(R.id.more_list);
        // Position 1 is the second label, juggler, so the player must be opened for it.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertPlayer(nextStarted(), "juggler", "Funny");
    }

    @Test
    public void thumbnailOpensThePlayer() throws Exception {
        thumb(statusTab(), 1, 1).performClick();
        assertPlayer(nextStarted(), "ocean", "Nature");
    }

    @Test
    public void playerPlaysAndItsRowOpensAnotherVideo() throws Exception {
        MYX_SilverMedia_Online_VideoPlayActivity p = player();
        // The VideoView is given the "name" extra as its path.
        assertEquals(base + "/files/Funny/clown.mp4",
                shadowOf((VideoView) p.findViewById(R.id.online_videoview)).getVideoPath());
        RecyclerView row = p.findViewById(R.id.inner_video_recycler);
        // The player's own row lists the category loaded from videolisturl; only the set of labels
        // is checked, not their order.
        waitFor(() -> texts(row).size() == 2);
        assertEquals(new HashSet<>(asList("clown", "juggler")), new HashSet<>(texts(row)));
        View v = row.getChildAt(1);
        // A down and an up event at the centre of the second child go to the RecyclerView itself
        // instead of performClick, so a handler listening to the list's touches sees a real tap.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(p.isFinishing());
        // The tapped child's own label names the expected video, whichever order the row has.
        assertPlayer(nextStarted(), texts(v).get(0), "Funny");
    }

    @Test
    public void saveDownloadsIntoVideo() throws Exception {
        player().findViewById(R.id.save).performClick();
        // The toast comes at once; the file in Video is only complete later.
        assertEquals("Downloading Started", ShadowToast.getTextOfLatestToast());
        waitFor(() -> served(saved));
    }

    @Test
    public void likeDownloadsIntoLikeVideoAndChangesTheIcon() throws Exception {
        ImageView like = player().findViewById(R.id.like_btn);
        like.performClick();
        // getCreatedFromResId tells which drawable resource the icon now shows.
        assertEquals(R.drawable.ic_like_click, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Liking writes into LikeVideo, not into the Video folder used by save.
        waitFor(() -> served(new File(Environment.getExternalStorageDirectory(), "LikeVideo/clown.mp4")));
    }

    @Test
    public void shareDownloadsThenOpensAChooserAlsoAfterLike() throws Exception {
        MYX_SilverMedia_Online_VideoPlayActivity p = player();
        p.findViewById(R.id.ic_share).performClick();
        // The second round checks that sharing after a like still downloads into the same Video
        // file.
        assertSendChooser(chooserOnceServed(), null);
        p.findViewById(R.id.like_btn).performClick();
        p.findViewById(R.id.ic_share).performClick();
        assertSendChooser(chooserOnceServed(), null);
    }

    /** The chooser comes only after the download, with the whole file there. */
    Intent chooserOnceServed() throws Exception {
        // Right after the click no activity may be started yet; the chooser must wait for the
        // download.
        assertNull(nextStarted());
        // A one-element array lets the lambda keep the Intent it took.
        Intent[] c = new Intent[1];
        waitFor(() -> (c[0] = nextStarted()) != null);
        assertTrue(served(saved));
        return c[0];
    }

    /** A video the server doesn't have: both share paths report the error and open no chooser. */
    @Test
    public void failedShareDownloadsAreReportedAndNothingIsShared() throws Exception {
        // The server answers 404 for missing.mp4, so both share paths hit a failed download.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MYX_SilverMedia_Online_VideoPlayActivity.class)
                .putExtra("name", base + "/files/Funny/missing.mp4").putExtra("videolisturl", base + "/category/Funny");
        MYX_SilverMedia_Online_VideoPlayActivity p =
                Robolectric.buildActivity(MYX_SilverMedia_Online_VideoPlayActivity.class, i).setup().get();
        for (int button : new int[] {R.id.whatsapp, R.id.ic_share}) {
            // Clears earlier toasts so an old one can't satisfy the wait.
            ShadowToast.reset();
            p.findViewById(button).performClick();
            waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            // The progress dialog must be gone after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(nextStarted());
        }
    }

    /**
     * pkg is null for the plain share and "com.whatsapp" for the WhatsApp share; in both the
     * stream path must equal saved.
     */
    void assertSendChooser(Intent c, String pkg) {
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(pkg, send.getPackage());
        assertEquals(saved, new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
    }

    /** The progress bar fills with a real 1 s timer in 50 steps, so this takes about 50 s. */
    @Test
    public void whatsAppDownloadsThenOpensItsChooserWhenTheBarIsFull() throws Exception {
        player().findViewById(R.id.whatsapp).performClick();
        waitFor(() -> served(saved));
        // The file is complete but no chooser has been started yet, since it waits for the bar to
        // fill.
        assertNull(nextStarted());
        Intent c;
        // A 70 s limit leaves room over the roughly 50 s the bar takes.
        long end = System.currentTimeMillis() + 70000;
        while ((c = nextStarted()) == null) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertSendChooser(c, "com.whatsapp");
        // The chooser comes only when the dialog's progress has reached 100.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
    }

    @Test
    public void fetchTextGivesTheBodyOnlyFor2xx() throws Exception {
        TextDownloader d = new TextDownloader();
        // Nature's data sorts as forest, ocean, so element 1 is labelled ocean.
        assertEquals("ocean", new JSONObject(d.fetchText(base + "/category/Nature")).getJSONArray("data")
                .getJSONObject(1).getString("label"));
        // The server's 404 branch answers /nothing, and a 404 gives null, as does the refused
        // connection on the next line.
        assertNull(d.fetchText(base + "/nothing"));
        assertNull(d.fetchText(closedPort()));
    }

    @Test
    public void playerToastsWhenItsListFailsToLoad() throws Exception {
        // A PNG body must give a toast starting with the JSON parse error; the closed port must
        // give the could-not-get toast.
        for (String[] c : new String[][] {{base + "/files/Funny/clown.png", "Json parsing error: "},
                {closedPort(), "Couldn't get json from server. Check LogCat for possible errors!"}}) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), MYX_SilverMedia_Online_VideoPlayActivity.class)
                    .putExtra("name", base + "/files/Funny/clown.mp4").putExtra("videolisturl", c[0]);
            MYX_SilverMedia_Online_VideoPlayActivity p =
                    Robolectric.buildActivity(MYX_SilverMedia_Online_VideoPlayActivity.class, i).setup().get();
            // String.valueOf turns a missing toast into "null", so startsWith does not throw
            // before any toast appears.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(c[1]));
            // After a failed load the player's row stays empty.
            assertEquals(0, ((ViewGroup) p.findViewById(R.id.inner_video_recycler)).getChildCount());
        }
    }
}
