// Stand-in for the FFmpeg wrapper's FFmpegNotSupportedException (short name a_2).
package com.github.hiteshsondhi88.libffmpeg.a;

public class a_2 extends Exception {
    public a_2() {
        super("FFmpeg not supported");
    }
}
