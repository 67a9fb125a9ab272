package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;

public class FFmpegModule {
    com.github.hiteshsondhi88.libffmpeg.c provideFFmpeg(Context context) {
        return com.github.hiteshsondhi88.libffmpeg.c.a(context);
    }
}
