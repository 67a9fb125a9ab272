/*
 * Checks the rules behind the Local tab without the UI: duration formatting, VideoFile's title and
 * duration fallbacks, the two name comparators, and how AlbumPresenter and VideoListPresenter
 * react to padding, unknown intent actions and descending sorts. Views are anonymous fragment
 * subclasses that override only the callbacks of interest and record each call in a shared list,
 * so the assertions check both which calls happened and their order.
 */
package com.quadavan.myx.videoplayer;

import static com.quadavan.myx.videoplayer.TestSupport.waitFor;
import static com.quadavan.myx.videoplayer.util.TimeFormatter.formatDuration;
import static org.junit.Assert.*;

import android.content.Intent;

import com.quadavan.myx.videoplayer.Classes.AlbumPresenter;
import com.quadavan.myx.videoplayer.Classes.AlbumRepository;
import com.quadavan.myx.videoplayer.Classes.VideoListPresenter;
import com.quadavan.myx.videoplayer.Classes.VideoRepository;
import com.quadavan.myx.videoplayer.Fragement.AlbumFragment;
import com.quadavan.myx.videoplayer.Fragement.VideoFragment;
import com.quadavan.myx.videoplayer.model.NamedItem;
import com.quadavan.myx.videoplayer.model.NamedItemComparator;
import com.quadavan.myx.videoplayer.model.VideoFile;
import com.quadavan.myx.videoplayer.model.VideoFileComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.disposables.CompositeDisposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the Local tab: durations, video fallbacks, name orders, the presenters' branches. */
@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {
    @Test
    public void durationIsPaddedHoursMinutesSeconds() {
        // null yields the placeholder 88:88:88; the input is milliseconds, so 999 rounds down to
        // zero seconds.
        assertEquals("88:88:88", formatDuration(null));
        assertEquals("00:00:00", formatDuration("999"));
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s; 36610000 ms is 10 h 10 min 10 s.
        assertEquals("01:02:05", formatDuration("3725000"));
        assertEquals("10:10:10", formatDuration("36610000"));
        // 360000000 ms is 100 h, and hours are not cut to two digits.
        assertEquals("100:00:00", formatDuration("360000000"));
    }

    @Test
    public void videoTitleAndDurationFallBack() {
        // An empty or null title falls back to the file name at the end of the path, and an empty
        // or null duration falls back to the placeholder.
        VideoFile v = new VideoFile("u", "/a/b/clip.mp4", "", null);
        assertEquals("clip.mp4", v.getTitle());
        assertEquals("88:88:88", v.getDuration());
        v = new VideoFile("u", "/a/b/clip.mp4", null, "");
        assertEquals("clip.mp4", v.getTitle());
        assertEquals("88:88:88", v.getDuration());
    }

    @Test
    public void emptyNamesSortFirstThenCaseSensitive() {
        List<NamedItem> albums = new ArrayList<>();
        // null comes first, then the empty name, then plain string order, where uppercase B
        // precedes lowercase a.
        for (String n : new String[]{"b", "B", null, "a", ""}) albums.add(new NamedItem(n, 1));
        albums.sort(new NamedItemComparator());
        assertEquals(Arrays.asList(null, "", "B", "a", "b"),
                albums.stream().map(NamedItem::getName).collect(Collectors.toList()));
        List<VideoFile> videos = new ArrayList<>();
        // The empty title takes the name Z from its path /m/Z, while the video with an empty path
        // keeps an empty title and sorts first.
        for (String t : new String[]{"b", "", "B"}) videos.add(new VideoFile("u", "/m/Z" + t, t, "1"));
        videos.add(new VideoFile("u", "", "", "1"));
        videos.sort(new VideoFileComparator());
        assertEquals(Arrays.asList("", "B", "Z", "b"),
                videos.stream().map(VideoFile::getTitle).collect(Collectors.toList()));
    }

    /** Both presenters take the padding in the contract's order and go by its bottom value. */
    @Test
    public void backToTopFollowsTheBottomPadding() {
        List<String> seen = new ArrayList<>();
        AlbumPresenter albums = new AlbumPresenter(new AlbumRepository(), new VideoRepository(), new CompositeDisposable());
        // The anonymous subclass replaces the fragment's back-to-top callbacks so each call is
        // recorded by name.
        albums.attachView(new AlbumFragment() {
            public void showBackToTopButton() {
                seen.add("album shown");
            }

            public void hideBackToTopButton() {
                seen.add("album hidden");
            }
        });
        VideoListPresenter videos = new VideoListPresenter(new VideoRepository(), new CompositeDisposable());
        videos.attachView(new VideoFragment() {
            public void showBackToTopButton() {
                seen.add("video shown");
            }

            public void hideBackToTopButton() {
                seen.add("video hidden");
            }
        });
        // A bottom padding of 10 shows each presenter's button, and a following bottom of 9 hides
        // it.
        albums.setPadding(0, 0, 0, 10);
        albums.setPadding(10, 10, 10, 9);
        videos.setPadding(0, 0, 0, 10);
        videos.setPadding(10, 10, 10, 9);
        assertEquals(Arrays.asList("album shown", "album hidden", "video shown", "video hidden"), seen);
    }

    @Test
    public void presentersIgnoreUnknownActionsAndSortDescendingSwapsTies() throws Exception {
        List<Object> seen = new ArrayList<>();
        VideoListPresenter videos = new VideoListPresenter(new VideoRepository(), new CompositeDisposable());
        videos.attachView(new VideoFragment() {
            public void sortList(String s) {
                seen.add(s);
            }

            public void showVideos(List<VideoFile> l) {
                seen.add(l);
            }
        });
        AlbumPresenter albums = new AlbumPresenter(new AlbumRepository(), new VideoRepository(), new CompositeDisposable());
        albums.attachView(new AlbumFragment() {
            public void sortList(String s) {
                seen.add(s);
            }

            public void showAlbums(List<NamedItem> l) {
                seen.add(l);
            }
        });
        // An action neither presenter knows must trigger none of the recorded callbacks.
        videos.handleIntent(RuntimeEnvironment.getApplication(), new Intent("action_other"));
        albums.handleIntent(RuntimeEnvironment.getApplication(), new Intent("action_other"));

        VideoFile x = new VideoFile("1", "/m/x.mp4", "t", "1");
        VideoFile y = new VideoFile("2", "/m/y.mp4", "t", "1");
        VideoFile z = new VideoFile("3", "/m/z.mp4", "u", "1");
        List<VideoFile> list = new ArrayList<>(Arrays.asList(x, z, y));
        // Input order is x, z, y; results are recorded asynchronously, so the test polls until
        // both the cleared list and the sorted list have arrived.
        videos.showVideosSorted(list, "action_sort_desc");
        waitFor(() -> seen.size() > 1);
        // nothing came of the unknown actions; the cleared list, then ties t, t come out swapped
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(z, y, x)), seen);
    }
}
