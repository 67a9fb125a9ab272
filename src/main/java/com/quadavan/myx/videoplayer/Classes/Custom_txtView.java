/*
 * A TextView that switches to the typeface from the asset appfont.ttf when it is built with XML
 * attributes. Each constructor calls applyFont after super. The one-argument constructor passes
 * null, so views created in code keep the default typeface.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class Custom_txtView extends TextView {
    public Custom_txtView(Context context) {
        super(context);
        applyFont(null);
    }

    public Custom_txtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public Custom_txtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }

    @TargetApi(21)
    public Custom_txtView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(attrs);
    }

    private void applyFont(AttributeSet attrs) {
        // attrs only marks that the view came from a layout; none of its contents are read.
        if (attrs != null) {
            try {
                // A missing or unreadable asset throws, which is caught and printed, leaving the
                // default typeface; each instance loads the font again.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "appfont.ttf"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
