/*
 * Shows video file names from videoPaths as RecyclerView rows, resolving each name against the
 * LikeVideo folder on external storage. onCreateViewHolder inflates a row and builds a
 * FavoriteVideoViewHolder, whose constructor wires the delete button to a confirmation dialog that
 * ends in deleteItem. onBindViewHolder then attaches thumbnail and share listeners for that row's
 * index. A thumbnail tap closes the host and opens the preview activity with the full path, and a
 * share tap sends the file through a chooser. The constructor keeps the caller's list itself, so
 * deleteItem changes the caller's data too.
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

public class FavoriteVideoAdapter extends RecyclerView.Adapter {
    Activity activity;
    public ArrayList<String> videoPaths;
    /**
     * Entries in videoPaths are bare names joined to this folder with "/", so clip.mp4 resolves to
     * the LikeVideo folder plus /clip.mp4; deleteItem rebuilds the same folder string on its own.
     */
    File videoFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/");
    LayoutInflater inflater;
    String label;

    public FavoriteVideoAdapter(MYX_SilverMedia_Fav_creation_Preview_Activity mainActivity, ArrayList<String> videoPaths, String label) {
        this.activity = mainActivity;
        this.videoPaths = videoPaths;
        this.label = label;
        this.inflater = LayoutInflater.from(this.activity);
    }


    // Shares the video at position, the row whose share button was tapped
    private void shareVideo(int position) {
        Intent share = new Intent("android.intent.action.SEND");

        // The MIME type comes from the file extension.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.parse(videoFolder.getAbsolutePath() + "/" + videoPaths.get(position)).toString()));
        share.setType(type);

        share.setAction("android.intent.action.SEND");
        // getMimeTypeFromExtension returns null for an unknown or missing extension, and the
        // wildcard type keeps the chooser offering targets in that case.
        if (type == null) {
            type = "*/*";
        }
        share.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
        share.setType(type);
        share.putExtra("android.intent.extra.STREAM", Uri.parse(videoFolder.getAbsolutePath() + "/" + this.videoPaths.get(position)));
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
        // The cast holds because onCreateViewHolder only builds FavoriteVideoViewHolder; each bind
        // replaces the listeners, so a recycled holder gets the index of its new row.
        bindListeners((FavoriteVideoViewHolder) holder, i);
    }

    public void bindListeners(final FavoriteVideoViewHolder favoriteVideoViewHolder, final int i) {
        // The thumbnail and share fields belong to favoriteVideoViewHolder.
        favoriteVideoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(favoriteVideoViewHolder.itemView.getContext(), MYX_SilverMedia_Fav_creation_Preview_Activity.class);
                intent.putExtra("path", FavoriteVideoAdapter.this.videoFolder.getAbsolutePath() + "/" + FavoriteVideoAdapter.this.videoPaths.get(i));
                // The list screen is finished before the preview starts, so it is not left
                // underneath the preview.
                FavoriteVideoAdapter.this.activity.finish();
                favoriteVideoViewHolder.itemView.getContext().startActivity(intent);
            }
        });


        favoriteVideoViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(i);
            }
        });


    }

    public FavoriteVideoViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.myx_silvermedia_adapter_creation_inner_item, viewGroup, false);
        return new FavoriteVideoViewHolder(view);
    }

    /**
     * Deletes the file, then the entry, then tells the RecyclerView: notifyItemRemoved animates
     * the gap, and notifyItemRangeChanged rebinds later rows so their listeners capture shifted
     * indices. The count passed is the size after removal, so deleting index 1 of 4 passes (1, 3).
     */
    public void deleteItem(int position) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/";

        File file = new File(path + videoPaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        // The entry is dropped whether or not a file was found.
        videoPaths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videoPaths.size());

    }

    public class FavoriteVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, playButton, deleteButton, shareButton;

        @SuppressLint("WrongViewCast")
        public FavoriteVideoViewHolder(View view) {
            super(view);

            // Each holder keeps its own views.
            thumbnail = view.findViewById(R.id.creation_video);
            playButton = view.findViewById(R.id.play);
            shareButton = view.findViewById(R.id.share_creation);
            deleteButton = view.findViewById(R.id.delete_video_creation);

            // Set once per holder rather than per bind; getAdapterPosition is read when Yes is
            // pressed, so it gives the row's current position after earlier deletions.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Are you sure to exit?");
                    // Not cancelable, so only Yes or No closes the dialog.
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
