/*
 * Decides, ignoring case, whether a file name ends in one of the listed video suffixes; the
 * preview activity filters folder listings with it.
 */
package com.quadavan.myx.videoplayer.Classes;

import java.util.Locale;

public class VideoFileFilter {
    private static final String[] EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".m4v"};

    public static boolean isVideoFile(String name) {
        // Locale.ROOT keeps "MOVIE.AVI" lowercasing to "movie.avi" in every locale, so it matches
        // ".avi".
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
