/*
 * Checks under Robolectric that the created application holds a built component, the FFmpeg
 * singleton, an album component and a video-fragment injector. It also checks that each getter
 * hands back the very instance stored in its field.
 */
package com.quadavan.myx.videoplayer.Classes;

import static org.junit.Assert.*;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViMaxApplicationTest {
    @Test
    public void buildsComponentInjectsFfmpegAndHandsOutInjectors() {
        ViMaxApplication app = (ViMaxApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.appComponent);
        assertSame(FFmpeg.getInstance(app), app.ffmpeg);
        assertSame(app.getAlbumComponent(), app.albumComponent);
        assertSame(app.getVideoFragmentInjector(), app.videoFragmentInjector);
        assertNotNull(app.albumComponent);
        assertNotNull(app.videoFragmentInjector);
    }
}
