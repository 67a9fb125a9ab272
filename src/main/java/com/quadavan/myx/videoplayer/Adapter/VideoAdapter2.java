/*
 * Shows video file names from videoPaths as RecyclerView rows, each resolved against the Video
 * folder on external storage, for a FragmentActivity host. onCreateViewHolder inflates a row and
 * builds a VideoViewHolder, whose constructor wires delete to a confirmation dialog ending in
 * deleteItem. onBindViewHolder adds thumbnail and share listeners for the bound index. A thumbnail
 * tap finishes the host and opens the creation preview activity with the full path, and share
 * sends the file through a chooser. deleteItem removes the file and edits the caller's own list.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.quadavan.myx.videoplayer.MYX_SilverMedia_Creationpreview_Activity;
import com.quadavan.myx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter2 extends RecyclerView.Adapter {
    Activity activity;
    LayoutInflater inflater;
    public ArrayList<String> videoPaths;
    /**
     * Names in videoPaths are joined here with "/"; deleteItem rebuilds the same Video folder
     * string.
     */
    File videoFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video/");
    String label;

    public VideoAdapter2(FragmentActivity activity, ArrayList<String> videoPaths, String label) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        this.label = label;
        this.inflater = LayoutInflater.from(activity);
    }

    // Shares the video at position, the row whose share button was tapped
    private void shareVideo(int position) {
        Intent share = new Intent("android.intent.action.SEND");

        // The extension gives the type, e.g. "mp4" yields "video/mp4".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.parse(videoFolder.getAbsolutePath() + "/" + videoPaths.get(position)).toString()));
        share.setType(type);

        share.setAction("android.intent.action.SEND");
        // An unrecognized extension leaves type null, and the wildcard keeps the share going.
        if (type == null) {
            type = "*/*";
        }
        share.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
        share.setType(type);

        share.putExtra("android.intent.extra.STREAM", Uri.parse(videoFolder.getAbsolutePath() + "/" + this.videoPaths.get(position)));
        // createChooser shows the app picker on every share.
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
        // Safe to cast as onCreateViewHolder only returns VideoViewHolder; each bind replaces the
        // listeners with ones for the new index.
        bindListeners((VideoViewHolder) holder, i);
    }

    public void bindListeners(final VideoViewHolder videoViewHolder, final int i) {
        // Listeners attach to videoViewHolder's own views.
        videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(videoViewHolder.itemView.getContext(), MYX_SilverMedia_Creationpreview_Activity.class);
                intent.putExtra("path", VideoAdapter2.this.videoFolder.getAbsolutePath() + "/" + VideoAdapter2.this.videoPaths.get(i));
                // The host is finished before the preview starts, so it does not stay beneath it.
                VideoAdapter2.this.activity.finish();
                videoViewHolder.itemView.getContext().startActivity(intent);
            }
        });


        videoViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(i);
            }
        });
    }

    public VideoViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = this.inflater.inflate(R.layout.myx_silvermedia_adapter_creation_inner_item, viewGroup, false);
        return new VideoViewHolder(view);
    }

    /**
     * Removes the file, then the entry, then notifies; rebinding the rows from position on gives
     * their listeners the shifted indices. The count is the remaining size, so removing index 2 of
     * 5 passes (2, 4).
     */
    public void deleteItem(int position) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video/";

        File file = new File(path + videoPaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        videoPaths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videoPaths.size());

    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, playButton, deleteButton, shareButton;

        @SuppressLint("WrongViewCast")
        public VideoViewHolder(View view) {
            super(view);

            // Each holder keeps its own views.
            thumbnail = view.findViewById(R.id.creation_video);
            playButton = view.findViewById(R.id.play);
            shareButton = view.findViewById(R.id.share_creation);
            deleteButton = view.findViewById(R.id.delete_video_creation);
            // Bound once per holder; getAdapterPosition, read when Yes is pressed, follows the row
            // if earlier deletions moved it.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Are you sure to exit?");
                    // Disabled cancel means only Yes or No dismisses the dialog.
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
