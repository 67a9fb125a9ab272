// Stand-in for AdMob's AdListener. Plain stand-in: ads never fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
