/*
 * Orders VideoFiles by getTitle(), with empty titles first and the rest in case-sensitive
 * String.compareTo order.
 */
package com.quadavan.myx.videoplayer.model;

import android.text.TextUtils;

import java.util.Comparator;

public class VideoFileComparator implements Comparator<VideoFile> {

    public int compareVideoFiles(VideoFile lhs, VideoFile rhs) {

        // getTitle() may write a fallback title into the object, so sorting can change the items
        // being compared.
        if (TextUtils.isEmpty(lhs.getTitle())) {
            if (!TextUtils.isEmpty(rhs.getTitle())) {
                return -1;
            }
            return 0;
        }

        if (TextUtils.isEmpty(rhs.getTitle())) {
            if (!TextUtils.isEmpty(lhs.getTitle())) {
                return 1;
            }
            return 0;
        }

        String left = lhs.getTitle();
        String right = rhs.getTitle();
        return left.compareTo(right);
    }

    @Override
    public int compare(VideoFile lhs, VideoFile rhs) {
        return compareVideoFiles(lhs, rhs);
    }
}
