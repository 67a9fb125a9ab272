package com.quadavan.myx.videoplayer.Classes;

public interface MessageView {
    /**
     * duration is passed through unchanged; the presenters here always send Toast.LENGTH_SHORT.
     */
    void showMessage(String message, int duration);
}
