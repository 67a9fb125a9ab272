// Stand-in for AdMob's AdListener (short name b_2); c() = closed. Plain stand-in: ads never fill.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void c() {
    }
}
