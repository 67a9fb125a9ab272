/*
 * Declares the single hook a component uses to inject an AlbumFragment.
 */
package com.quadavan.myx.videoplayer.Classes;

import com.quadavan.myx.videoplayer.Fragement.AlbumFragment;

public interface AlbumFragmentInjector {
    void injectAlbumFragment(AlbumFragment fragment);
}
