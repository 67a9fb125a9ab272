// Stand-in for AdMob's AdSize; SMART_BANNER = a banner as wide as the screen.
// Plain stand-in: ads never fill.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
