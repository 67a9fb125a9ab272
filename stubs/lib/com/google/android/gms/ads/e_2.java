// Stand-in for AdMob's AdSize (short name e_2); g = the standard 320x50 banner.
// Plain stand-in: ads never fill.
package com.google.android.gms.ads;

public final class e_2 {
    public static final e_2 g = new e_2();

    private e_2() {
    }
}
