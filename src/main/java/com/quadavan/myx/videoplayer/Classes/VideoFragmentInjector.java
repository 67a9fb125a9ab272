/*
 * Injects dependencies into a VideoFragment.
 */
package com.quadavan.myx.videoplayer.Classes;

import com.quadavan.myx.videoplayer.Fragement.VideoFragment;

public interface VideoFragmentInjector {
    void injectInto(VideoFragment videoFragment);
}
