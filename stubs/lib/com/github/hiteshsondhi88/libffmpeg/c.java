// Stand-in for the FFmpeg wrapper's FFmpeg (short name c). Plain stand-in: loading the binary
// only reports started, loaded and finished.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

public final class c {
    private static c instance;

    private c() {
    }

    /** getInstance */
    public static synchronized c a(Context context) {
        if (instance == null)
            instance = new c();
        return instance;
    }

    /** loadBinary */
    public void a(g handler) throws com.github.hiteshsondhi88.libffmpeg.a.a_2 {
        handler.a();
        handler.b();
        handler.c();
    }
}
