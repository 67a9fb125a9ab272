/*
 * Reuses the preview activity's onCreate unchanged, swapping in the "LikeVideo" folder and
 * FavoriteVideoAdapter rows.
 */
package com.quadavan.myx.videoplayer;

import android.support.v7.widget.RecyclerView;

import com.quadavan.myx.videoplayer.Adapter.FavoriteVideoAdapter;

import java.util.ArrayList;

/**
 * The same preview over the favourites folder.
 */
public class MYX_SilverMedia_Fav_creation_Preview_Activity extends MYX_SilverMedia_Creationpreview_Activity {

    @Override
    protected String folderName() {
        return "LikeVideo";
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<String> names, String label) {
        // Receives the same names and folder path as the base adapter would.
        return new FavoriteVideoAdapter(this, names, label);
    }
}
