// Stand-in for AdMob's AdView (short name f). Plain stand-in: it never fills, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {
    private e_2 adSize;
    private String adUnitId;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: no ad is ever delivered. */
    public void a(d_2 request) {
    }

    public void destroy() {
    }

    /** With no ad, the view takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
