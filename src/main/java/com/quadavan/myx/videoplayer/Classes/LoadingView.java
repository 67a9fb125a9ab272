/*
 * Adds calls to show and hide the selection bar to message display.
 */
package com.quadavan.myx.videoplayer.Classes;

public interface LoadingView extends MessageView {
    void hideSelectionBar();
    void showSelectionBar();
}
