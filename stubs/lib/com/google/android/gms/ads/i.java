// Stand-in for AdMob's InterstitialAd (short name i). Plain stand-in: it never fills, so a()
// (loaded?) stays false and b() (show) does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    private String adUnitId;
    private b_2 listener;

    public i(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: no ad is ever delivered. */
    public void a(d_2 request) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show: nothing was loaded, so nothing shows. */
    public void b() {
    }

    /** setAdListener */
    public void a(b_2 listener) {
        this.listener = listener;
    }
}
