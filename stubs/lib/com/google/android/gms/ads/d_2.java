// Stand-in for AdMob's AdRequest (short name d_2) and its Builder (a_2, a() = build).
// Plain stand-in: ads never fill.
package com.google.android.gms.ads;

public final class d_2 {
    private d_2() {
    }

    public static final class a_2 {
        public a_2() {
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
