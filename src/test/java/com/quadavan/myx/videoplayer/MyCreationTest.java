/*
 * Checks MyCreationActivity's two tabs under Robolectric: Saved lists the Video folder and
 * Favourite the LikeVideo folder. Each row opens a preview activity that plays the file and lists
 * the folder's other videos. Helpers build activities through Robolectric's setup, click views
 * inside rows and read the next started intent. Further tests cover the empty-folder view, per-row
 * sharing, the delete confirmation, ad and icon state, and VideoFileFilter's extension check.
 */
package com.quadavan.myx.videoplayer;

import static com.quadavan.myx.videoplayer.TestSupport.nextStarted;
import static com.quadavan.myx.videoplayer.TestSupport.putVideo;
import static com.quadavan.myx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.quadavan.myx.videoplayer.Adapter.CreationAdapter;
import com.quadavan.myx.videoplayer.Adapter.FavoriteVideoAdapter;
import com.quadavan.myx.videoplayer.Adapter.LikeVideoAdapter;
import com.quadavan.myx.videoplayer.Adapter.VideoAdapter2;
import com.quadavan.myx.videoplayer.Classes.VideoFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.android.gms.ads.AdView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
    }

    /**
     * setup runs create, start and resume, so the returned activity is on screen.
     */
    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MyCreationActivity creation() {
        return build(MyCreationActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCreationActivity.class));
    }

    private static RecyclerView list(Activity a, int id, int rows) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        // Rows bind asynchronously, so the helper waits for the exact count before checking
        // visibility.
        waitFor(() -> rv.getChildCount() == rows);
        assertTrue(rv.isShown());
        return rv;
    }

    private static Intent tap(RecyclerView rv, int row, int id) {
        rv.getChildAt(row).findViewById(id).performClick();
        // Returns the intent the click started, which callers inspect instead of running it.
        return nextStarted();
    }

    private static String shared(RecyclerView rv, int row) {
        Intent chooser = tap(rv, row, R.id.share_creation);
        // Sharing goes through a chooser whose wrapped send intent carries the file as
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
    }

    private static int icon(Activity a, int id) {
        // Compares the resource the shown drawable was created from, so tab icon state can be
        // checked by id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // The paths the rows open, each in the given preview screen.
    private static Set<String> opened(RecyclerView rv, int rows, Class<?> preview) {
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < rows; i++) {
            Intent open = tap(rv, i, R.id.creation_video);
            // Each row must launch the given preview class; its path extra is collected for a set
            // comparison.
            assertEquals(preview.getName(), open.getComponent().getClassName());
            paths.add(open.getStringExtra("path"));
        }
        return paths;
    }

    // The tab lists the folder's videos, a row opens its preview, which plays it and
    // lists the other videos; there a row shares its own file and a tap opens that one's preview.
    private static MyCreationActivity checkTab(int tab, int list, String folder, Class<?> preview) throws Exception {
        Set<String> videos = new HashSet<>();
        for (String name : new String[] {"a.mp4", "b.MKV", "c.3gp"}) {
            videos.add(putVideo(folder, name).getAbsolutePath());
        }
        // notes.txt lies beside the three mixed-case videos, so the expected three rows also show
        // that the non-video file is skipped.
        putVideo(folder, "notes.txt");
        MyCreationActivity act = creation();
        act.findViewById(tab).performClick();
        RecyclerView rv = list(act, list, 3);
        assertEquals(videos, opened(rv, 3, preview));
        Intent open = tap(rv, 1, R.id.creation_video);
        String current = open.getStringExtra("path");
        // The preview is built from the same intent the row started.
        Activity shown = build(preview.asSubclass(Activity.class), open);
        VideoView video = shown.findViewById(R.id.preview_video);
        assertEquals(current, shadowOf(video).getVideoPath());
        // The preview lists only the other two videos, leaving out the one it plays.
        RecyclerView others = list(shown, R.id.preview_list, 2);
        videos.remove(current);
        assertEquals(videos, opened(others, 2, preview));
        // Opening another video from inside the preview finishes the preview itself.
        assertTrue(shown.isFinishing());
        // The share of row 1 must carry the same path that row 1 opens.
        assertEquals(tap(others, 1, R.id.creation_video).getStringExtra("path"), shared(others, 1));
        return act;
    }

    @Test
    public void savedTabListsVideosAndPreviews() throws Exception {
        MyCreationActivity act = checkTab(R.id.TabLeft, R.id.recycler2, "Video", MYX_SilverMedia_Creationpreview_Activity.class);
        ViewGroup ad = act.findViewById(R.id.adView);
        // The Saved tab shows an ad container whose first child is an AdView.
        assertTrue(ad.isShown() && ad.getChildAt(0) instanceof AdView);
        act.onBackPressed();
        // Back from this screen finishes it.
        assertTrue(act.isFinishing());
    }

    @Test
    public void favouriteTabListsLikedVideosAndPreviews() throws Exception {
        MyCreationActivity act = checkTab(R.id.TabRight, R.id.recycler1, "LikeVideo", MYX_SilverMedia_Fav_creation_Preview_Activity.class);
        // On the Favourite tab the favourite button takes its clicked drawable and saved takes its
        // plain one.
        assertEquals(R.drawable.myx_silvermedia_favourite_click, icon(act, R.id.favourite));
        assertEquals(R.drawable.myx_silvermedia_saved_btn, icon(act, R.id.saved));
    }

    @Test
    public void emptyFoldersShowNoVideoViewThatOpensStart() throws Exception {
        putVideo("Video", "notes.txt");
        MyCreationActivity act = creation();
        // Only a text file exists, so the Saved list is hidden from the start.
        assertFalse(act.findViewById(R.id.recycler2).isShown());
        for (int[] ids : new int[][] {{R.id.TabLeft, R.id.noimage1}, {R.id.TabRight, R.id.noimage}}) {
            act.findViewById(ids[0]).performClick();
            View none = act.findViewById(ids[1]);
            assertTrue(none.isShown());
            none.performClick();
            // Each tab's no-video view opens the start screen.
            assertEquals(MYX_Silvermedia_StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    // In both tabs the second row shares its own file (the one it opens), not the first row's.
    @Test
    public void rowSharesItsOwnFile() throws Exception {
        for (String folder : new String[] {"Video", "LikeVideo"}) {
            putVideo(folder, "a.mp4");
            putVideo(folder, "b.mp4");
        }
        MyCreationActivity act = creation();
        for (int[] ids : new int[][] {{R.id.TabLeft, R.id.recycler2}, {R.id.TabRight, R.id.recycler1}}) {
            act.findViewById(ids[0]).performClick();
            RecyclerView rv = list(act, ids[1], 2);
            assertEquals(tap(rv, 1, R.id.creation_video).getStringExtra("path"), shared(rv, 1));
        }
    }

    // In a list that creates rows before it binds them: each row opens and shares its own file.
    @Test
    @SuppressWarnings("unchecked")
    public void rowsBoundAfterOthersWereCreatedActForThemselves() throws Exception {
        // Only a.mp4 files are put; the checks look only at path endings, so b.mp4 needs no file.
        ArrayList<String> names = new ArrayList<>(List.of("a.mp4", "b.mp4"));
        String saved = putVideo("Video", "a.mp4").getAbsolutePath();
        // These two files let the preview activities below be built with a real path.
        String liked = putVideo("LikeVideo", "a.mp4").getAbsolutePath();
        MyCreationActivity act = creation();
        RecyclerView.Adapter[] adapters = {new CreationAdapter(act, names, ""), new LikeVideoAdapter(act, names, ""),
                new VideoAdapter2(build(MYX_SilverMedia_Creationpreview_Activity.class,
                        new Intent().putExtra("path", saved)), names, ""),
                new FavoriteVideoAdapter(build(MYX_SilverMedia_Fav_creation_Preview_Activity.class,
                        new Intent().putExtra("path", liked)), names, "")};
        for (RecyclerView.Adapter adapter : adapters) {
            RecyclerView rv = new RecyclerView(act);
            // Both holders exist before either is bound, so each row's clicks must follow the
            // position it was bound to.
            RecyclerView.ViewHolder[] rows = {adapter.onCreateViewHolder(rv, 0), adapter.onCreateViewHolder(rv, 0)};
            for (int i = 0; i < 2; i++) {
                adapter.onBindViewHolder(rows[i], i);
            }
            for (int i = 0; i < 2; i++) {
                rows[i].itemView.findViewById(R.id.creation_video).performClick();
                // The opened path and the shared stream must both end with the row's own name.
                assertTrue(nextStarted().getStringExtra("path").endsWith("/" + names.get(i)));
                rows[i].itemView.findViewById(R.id.share_creation).performClick();
                Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + names.get(i)));
            }
        }
    }

    // Delete asks; No keeps file and row, Yes removes both.
    @Test
    public void deleteAsksThenRemovesFileAndRow() throws Exception {
        putVideo("Video", "a.mp4");
        putVideo("Video", "b.mp4");
        MyCreationActivity act = creation();
        RecyclerView rv = list(act, R.id.recycler2, 2);
        // Row 1's file is the one to delete and row 0's the one to keep.
        File gone = new File(tap(rv, 1, R.id.creation_video).getStringExtra("path"));
        String kept = tap(rv, 0, R.id.creation_video).getStringExtra("path");
        // No comes first: the dialog closes and the file stays; then Yes deletes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            rv.getChildAt(1).findViewById(R.id.delete_video_creation).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            waitFor(() -> !dialog.isShowing());
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE, gone.exists());
        }
        // After Yes one row remains, and it opens the kept file.
        list(act, R.id.recycler2, 1);
        assertEquals(kept, tap(rv, 0, R.id.creation_video).getStringExtra("path"));
    }

    @Test
    public void videoFileFilterGoesByExtension() {
        for (String name : new String[] {"a.mp4", "B.MP4", "c.3gp", "d.Mkv", "e.webm", "f.avi", "g.mov", "h.m4v"}) {
            // Extensions match without regard to case.
            assertTrue(name, VideoFileFilter.isVideoFile(name));
        }
        for (String name : new String[] {"notes.txt", "mp4", "clip", "a.mp4.txt", "a.mp3", ""}) {
            // A bare extension, no extension, a trailing non-video extension, audio and the empty
            // name are all rejected.
            assertFalse(name, VideoFileFilter.isVideoFile(name));
        }
    }
}
