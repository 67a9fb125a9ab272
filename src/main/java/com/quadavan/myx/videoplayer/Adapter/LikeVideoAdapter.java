/*
 * Shows video file names from videoPaths as RecyclerView rows, each resolved against the LikeVideo
 * folder on external storage, for any host Activity. onCreateViewHolder inflates a row and builds
 * a LikeVideoViewHolder, whose constructor wires delete to a confirmation dialog ending in
 * deleteItem. onBindViewHolder attaches the thumbnail and share listeners for the bound index. A
 * thumbnail tap opens the preview activity with the full path while the host stays open, and share
 * sends the file through a chooser. deleteItem removes the file and edits the caller's own list.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.quadavan.myx.videoplayer.MYX_SilverMedia_Fav_creation_Preview_Activity;
import com.quadavan.myx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class LikeVideoAdapter extends RecyclerView.Adapter {
    Activity activity;
    public ArrayList<String> videoPaths;
    /**
     * Names in videoPaths are joined to this folder with "/"; deleteItem builds the same folder
     * string separately.
     */
    File videoFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/");
    LayoutInflater inflater;
    String label;

    public LikeVideoAdapter(Activity activity, ArrayList<String> videoPaths, String label) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        this.label = label;
        this.inflater = LayoutInflater.from(this.activity);
    }


    // Shares the video at position, the row whose share button was tapped
    private void shareVideo(int position) {

        Intent share = new Intent("android.intent.action.SEND");


        // The extension is read from the joined path, e.g. "mp4" gives "video/mp4".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.parse(videoFolder.getAbsolutePath() + "/" + this.videoPaths.get(position)).toString()));
        share.setType(type);

        share.setAction("android.intent.action.SEND");
        // A null type means the extension was not recognized, and the wildcard still lets the
        // chooser list apps.
        if (type == null) {
            type = "*/*";
        }
        share.setType(type);

        share.putExtra("android.intent.extra.STREAM", Uri.parse(videoFolder.getAbsolutePath() + "/" + this.videoPaths.get(position)));
        share.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
        // The chooser makes the user pick the target app on every share.
        this.activity.startActivity(Intent.createChooser(share, "Where you want to share?"));

    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast is valid since onCreateViewHolder only creates LikeVideoViewHolder; rebinding
        // swaps in listeners for the new index.
        bindListeners((LikeVideoViewHolder) holder, i);
    }

    public void bindListeners(final LikeVideoViewHolder likeVideoViewHolder, final int i) {
        // Listeners go on likeVideoViewHolder's own views.
        likeVideoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(likeVideoViewHolder.itemView.getContext(), MYX_SilverMedia_Fav_creation_Preview_Activity.class);
                intent.putExtra("path", videoFolder.getAbsolutePath() + "/" + videoPaths.get(i));

                // The host is not finished here, so the preview is stacked over this list.
                likeVideoViewHolder.itemView.getContext().startActivity(intent);
            }
        });


        likeVideoViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(i);
            }
        });
    }

    public LikeVideoViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.myx_silvermedia_creation_item, viewGroup, false);
        return new LikeVideoViewHolder(view);
    }

    /**
     * File first, then list entry, then notifications; notifyItemRangeChanged rebinds the
     * following rows so their listeners pick up shifted indices. Its count is the size after
     * removal, so removing index 0 of 3 passes (0, 2).
     */
    public void deleteItem(int position) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/";

        File file = new File(path + videoPaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        videoPaths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videoPaths.size());

    }

    public class LikeVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, playButton, deleteButton;
        /**
         * Private, yet bindListeners reads it, because an outer class may access its inner class's
         * private members.
         */
        private ImageView shareButton;

        @SuppressLint("WrongViewCast")
        public LikeVideoViewHolder(View view) {
            super(view);

            // Each holder keeps its own views.
            thumbnail = view.findViewById(R.id.creation_video);
            playButton = view.findViewById(R.id.play);
            deleteButton = view.findViewById(R.id.delete_video_creation);
            shareButton = view.findViewById(R.id.share_creation);

            // Bound once in the constructor; getAdapterPosition is read on confirmation, so the
            // row's current position is deleted even after earlier rows moved.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Are you sure to exit?");
                    // With cancel disabled, only Yes or No dismisses the dialog.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItem(getAdapterPosition());
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });

        }
    }
}
