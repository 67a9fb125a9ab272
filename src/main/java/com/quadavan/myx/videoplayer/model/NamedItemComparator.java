/*
 * Orders NamedItems by name, with null or empty names first and the rest in String.compareTo
 * order, which is case-sensitive. For example, "" sorts before "a", "B" sorts before "a", and two
 * empty names compare equal.
 */
package com.quadavan.myx.videoplayer.model;

import android.text.TextUtils;

import java.util.Comparator;

public class NamedItemComparator implements Comparator<NamedItem> {

    public int compareNamedItems(NamedItem lhs, NamedItem rhs) {

        if (TextUtils.isEmpty(lhs.getName())) {
            if (!TextUtils.isEmpty(rhs.getName())) {
                return -1;
            }
            return 0;
        }

        if (TextUtils.isEmpty(rhs.getName())) {
            if (!TextUtils.isEmpty(lhs.getName())) {
                return 1;
            }
            return 0;
        }

        String left = lhs.getName();
        String right = rhs.getName();
        return left.compareTo(right);
    }

    @Override
    public int compare(NamedItem lhs, NamedItem rhs) {
        return compareNamedItems(lhs, rhs);
    }
}
