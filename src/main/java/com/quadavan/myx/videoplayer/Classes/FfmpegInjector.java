package com.quadavan.myx.videoplayer.Classes;

public final class FfmpegInjector {
    /**
     * Sets the application's ffmpeg field. This must happen before onCreate calls initFfmpeg.
     */
    public static void injectFfmpeg(ViMaxApplication vimaxApp, com.github.hiteshsondhi88.libffmpeg.c ffmpeg) {
        vimaxApp.ffmpeg = ffmpeg;
    }
}
