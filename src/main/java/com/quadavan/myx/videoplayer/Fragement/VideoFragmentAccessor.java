/*
 * Static helpers that write VideoFragment's layoutManager and presenter fields directly from
 * outside the fragment, so code in this package can supply those objects.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.support.v7.widget.LinearLayoutManager;

import com.quadavan.myx.videoplayer.Classes.VideoContract;

public final class VideoFragmentAccessor {

    public static void setLayoutManager(VideoFragment fragment, LinearLayoutManager layoutManager)
    {
        fragment.layoutManager =layoutManager;

    }
    public static void setPresenter(VideoFragment fragment, VideoContract.VideoPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
