/*
 * Turns a millisecond count given as a string into an hours:minutes:seconds string with each field
 * padded to two digits.
 */
package com.quadavan.myx.videoplayer.util;

public class TimeFormatter {

    public static String formatDuration(String durationMs) {
        if (durationMs == null) {
            return "88:88:88";
        }
        // Integer division drops the sub-second part. For example, "3725000" gives 3725 seconds,
        // then h=1, m=2 and s=5, which formats as "01:02:05". A non-numeric string makes parseLong
        // throw NumberFormatException.
        long duration = Long.parseLong(durationMs) / 1000;
        long h = duration / 3600;
        long m = (duration - h * 3600) / 60;
        long s = duration - (h * 3600 + m * 60);

        String durationValue;

        // Hours are not capped, so 100 hours prints as "100" with no padding.
        if (h < 10) {
            durationValue = "0" + String.valueOf(h);
        } else {
            durationValue = String.valueOf(h);
        }

        durationValue += ":";

        if (m < 10) {
            durationValue += "0" + String.valueOf(m);
        } else {
            durationValue += String.valueOf(m);
        }

        durationValue += ":";

        if (s < 10) {
            durationValue += "0" + String.valueOf(s);
        } else {
            durationValue += String.valueOf(s);
        }

        return durationValue;
    }
}
