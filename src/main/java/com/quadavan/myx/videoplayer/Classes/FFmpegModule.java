/*
 * Supplies the FFmpeg library's instance for a given context; FFmpegFactory calls it.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public class FFmpegModule {
    FFmpeg provideFFmpeg(Context context) {
        return FFmpeg.getInstance(context);
    }
}
