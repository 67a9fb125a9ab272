/*
 * Drives MainActivity's Local tab under Robolectric and checks row texts, selection marks, toasts,
 * launched intents and files on disk after taps, long presses and button clicks. The helpers share
 * the activity field a, so open must run first. list picks whichever RecyclerView is present,
 * letting the same checks cover the album list and an album's videos. Clicks idle the main looper,
 * and expect polls because lists fill asynchronously.
 */
package com.quadavan.myx.videoplayer;

import static com.quadavan.myx.videoplayer.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Local tab of MainActivity: albums, an album's videos, selection, back-to-top, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class LocalTabTest {
    /**
     * The MainActivity under test; set by open and read by the other helpers.
     */
    private Activity a;

    @Before
    public void setUp() throws Exception {
        startHost();
    }

    private void open() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows load asynchronously, so opening waits for the first one.
        waitFor(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        View v = a.findViewById(R.id.lvVideos);
        // Prefers the video list when the layout has one, falling back to the album list.
        return (RecyclerView) (v != null ? v : a.findViewById(R.id.lvAlbums));
    }

    private void expect(String... t) throws Exception {
        try {
            // waitFor signals a timeout with AssertionError; the follow-up assertEquals turns that
            // into a message showing the actual texts.
            waitFor(() -> texts(list()).equals(Arrays.asList(t)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(t), texts(list()));
        }
    }

    private void tap(int row, boolean lng) {
        View v = list().getChildAt(row);
        if (lng) v.performLongClick(); else v.performClick();
        // Idling the main looper runs work the click posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Which rows are shown selected, e.g. "101", and whether the selection bar shows. */
    private String selection() {
        // Reads only the children currently laid out, so rows off screen do not appear.
        String s = a.findViewById(R.id.llHidden).isShown() ? "bar " : "";
        for (int i = 0; i < list().getChildCount(); i++) s += list().getChildAt(i).isActivated() ? 1 : 0;
        return s;
    }

    private void search(String query) {
        ((EditText) a.findViewById(R.id.etSearch)).setText(query);
        click(R.id.btnSearch);
    }

    /**
     * Every test video shows one second as its duration.
     */
    private static final String S = "00:00:01";

    @Test
    public void albumsShowNameAndCount() throws Exception {
        putVideo("Movies", "a.mp4");
        putVideo("Movies", "b.mp4");
        putVideo("Clips", "c.mp4");
        open();
        // Albums come in ascending name order, each followed by its video count.
        expect("Clips", "1 videos", "Movies", "2 videos");
    }

    @Test
    public void albumTapShowsVideosWhichPlayAndBackReturns() throws Exception {
        putVideo("Movies", "a.mp4");
        File b = putVideo("Movies", "b.mp4");
        putVideo("Clips", "c.mp4");
        open();
        tap(1, false);
        // Row 1 is Movies; its videos show titles without the extension.
        expect("a", S, "b", S);
        tap(1, false);
        Intent played = nextStarted();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals(Uri.fromFile(b), played.getData());
        assertEquals("video/*", played.getType());
        // Back from an album's videos returns to the albums instead of closing the activity.
        a.onBackPressed();
        expect("Clips", "1 videos", "Movies", "2 videos");
        assertFalse(a.isFinishing());
    }

    @Test
    public void videoSelectionAndDelete() throws Exception {
        File fa = putVideo("Movies", "a.mp4");
        File fb = putVideo("Movies", "b.mp4");
        File fc = putVideo("Movies", "c.mp4");
        open();
        tap(0, false);
        expect("a", S, "b", S, "c", S);
        assertEquals("000", selection());
        tap(0, true);
        assertEquals("bar 100", selection());
        click(R.id.btnSelectAll);
        assertEquals("bar 111", selection());
        click(R.id.btnClose);
        assertEquals("000", selection());
        tap(0, true);
        tap(1, false);
        // The long press selects row 0, one tap on row 1 selects it, a second tap clears it, and a
        // tap on row 2 selects that row.
        tap(1, false);
        tap(2, false);
        assertEquals("bar 101", selection());
        // a selected video whose file is already gone counts as selected, not as deleted
        assertTrue(fc.delete());
        click(R.id.btnDelete);
        // One of the two selected files was deleted, hence 1/2.
        assertEquals("Deleted 1/2 videos", ShadowToast.getTextOfLatestToast());
        assertFalse(fa.exists());
        assertTrue(fb.exists());
        expect("b", S);
    }

    @Test
    public void albumSelectionAndDelete() throws Exception {
        File[] f = {putVideo("Movies", "a.mp4"), putVideo("Movies", "b.mp4"), putVideo("Clips", "c.mp4"),
                putVideo("Other", "d.mp4")};
        open();
        expect("Clips", "1 videos", "Movies", "2 videos", "Other", "1 videos");
        tap(0, true);
        // A long press on Clips and a tap on Movies select both albums; deleting them removes the
        // three files inside and leaves Other.
        tap(1, false);
        assertEquals("bar 110", selection());
        click(R.id.btnDelete);
        expect("Other", "1 videos");
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals("[false, false, false, true]",
                Arrays.toString(Arrays.stream(f).map(File::exists).toArray()));
        click(R.id.btnClose);
        // After close only the Other row remains, unselected, and the bar is hidden.
        assertEquals("0", selection());
    }

    @Test
    public void backToTopShowsFromRowTenAndScrollsUp() throws Exception {
        for (int i = 10; i < 30; i++) putVideo("Many", "v" + i + ".mp4");
        open();
        tap(0, false);
        waitFor(() -> list().getChildCount() == 20);
        RecyclerView rv = list();
        LinearLayoutManager m = (LinearLayoutManager) rv.getLayoutManager();
        View top = a.findViewById(R.id.btnBackToTop);
        // Scrolls 20 pixels at a time, at most 200 times, checking at each step that the button
        // shows exactly when the first visible row is 10 or later.
        for (int i = 0; i < 200 && m.findFirstVisibleItemPosition() < 10; i++) {
            rv.scrollBy(0, 20);
            assertEquals(m.findFirstVisibleItemPosition() >= 10, top.isShown());
        }
        assertTrue(top.isShown());
        click(R.id.btnBackToTop);
        // The button scrolls the list back to row 0 and then hides.
        assertEquals(0, m.findFirstVisibleItemPosition());
        assertFalse(top.isShown());
    }

    @Test
    public void controlsSortAndSearchOnlyTheListOnScreen() throws Exception {
        putVideo("Movies", "a.mp4");
        putVideo("Movies", "b.mp4");
        putVideo("Clips", "c.mp4");
        open();
        click(R.id.btnSortDesc);
        expect("Movies", "2 videos", "Clips", "1 videos");
        click(R.id.btnSortAsc);
        expect("Clips", "1 videos", "Movies", "2 videos");
        search("Mov");
        // Searching on the albums screen filters album names.
        expect("Movies", "2 videos");
        tap(0, false);
        expect("a", S, "b", S);
        click(R.id.btnSortDesc);
        expect("b", S, "a", S);
        click(R.id.btnSortAsc);
        expect("a", S, "b", S);
        putVideo("Movies", "d.mp4");
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("action_update_data"));
        // The action_update_data broadcast reloads the open album, which picks up d.
        expect("a", S, "b", S, "d", S);
        search("b");
        expect("b", S);
        a.onBackPressed();
        // Back leaves the video search and shows all albums again, in ascending order, with the
        // new count.
        expect("Clips", "1 videos", "Movies", "3 videos");
    }
}
