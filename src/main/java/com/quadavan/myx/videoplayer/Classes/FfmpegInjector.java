/*
 * Sets the application's FFmpeg field, reachable because both classes share a package.
 */
package com.quadavan.myx.videoplayer.Classes;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public final class FfmpegInjector {
    public static void injectFfmpeg(ViMaxApplication vimaxApp, FFmpeg ffmpeg) {
        vimaxApp.ffmpeg = ffmpeg;
    }
}
