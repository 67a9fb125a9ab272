// Stand-in for the FFmpeg wrapper's FFmpegNotSupportedException.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException() {
        super("FFmpeg not supported");
    }
}
