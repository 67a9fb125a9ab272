/*
 * Lists saved videos whose file names sit in paths, resolved against a Video folder at the root of
 * external storage, and gives each row preview, share and delete actions. onCreateViewHolder
 * inflates a row and wires its delete button once. onBindViewHolder then attaches preview and
 * share listeners that capture the bound position. Delete asks for confirmation, then removes the
 * file, the list entry and the row, and rebinds the rows after it. The paths list is stored, not
 * copied, so removals here change the caller's list too.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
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

public class CreationAdapter extends RecyclerView.Adapter {
    Activity activity;
    LayoutInflater inflater;
    public ArrayList<String> paths;
    String listUrl;
    /**
     * Every entry of paths is appended to this root; it is computed once, when the adapter is
     * created.
     */
    File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + "Video" + "/");
    public CreationAdapter(FragmentActivity activity , ArrayList<String> paths , String listUrl) {
        this.activity = activity;
        this.paths = paths;
        this.listUrl = listUrl;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a CreationViewHolder.
        bindCreation((CreationAdapter.CreationViewHolder) holder,  position);

    }

    /**
     * The subject extra always holds the app name. The file shared is the entry of paths at
     * position.
     */
    private void shareVideo(int position) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        String type;
        MimeTypeMap mime = MimeTypeMap.getSingleton();


        // The extension comes from the full path string, e.g. a name ending in .mp4 gives "mp4",
        // which the singleton map turns into a type such as video/mp4.
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(folder.getAbsolutePath()+ "/" + paths.get(position)).toString());
        type = mime.getMimeTypeFromExtension(ext);
        intent.setType(type);
        intent.setAction(Intent.ACTION_SEND);

        // Extensions the map does not know yield null, so the share falls back to any type; the
        // later setType call replaces the earlier one.
        if (type == null) {
            type = "*/*";
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

        intent.setType(type);
        // The stream points at the same folder plus file name used for the MIME lookup.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(folder.getAbsolutePath() + "/" + paths.get(position)));
        activity.startActivity(Intent.createChooser(intent, "Where you want to share?"));

    }



    @Override
    public int getItemCount() {
        return this.paths.size();
    }



    public CreationViewHolder buildViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; the second argument,
        // though named position, receives the view type and is not used.
        View view = this.inflater.inflate(R.layout.myx_silvermedia_creation_item, viewGroup, false);
        return new CreationViewHolder(view);
    }

    /**
     * creationVideo and shareButton are the holder's own views. postion is captured for the
     * preview and share paths.
     */
    public void bindCreation(final CreationViewHolder holder, final int postion) {
        // Opens the preview screen for the video at this position
        holder.creationVideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), MYX_SilverMedia_Creationpreview_Activity.class);

                intent.putExtra("path", CreationAdapter.this.folder.getAbsolutePath()+ "/" +  paths.get(postion));
                holder.itemView.getContext().startActivity(intent);
            }
        });

        // Listeners are replaced on every bind, so a recycled holder picks up the new position;
        // postion is the position at bind time.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVideo(postion);
            }
        });
    }

    public void deleteVideo(int i) {
        // Builds the same path as folder again instead of reading the field, so the two must be
        // kept in step if the folder changes.
        String extStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Video" + "/";
        File video = new File(extStorageDir + this.paths.get(i));
        if (video.exists()) {
            // The result of delete is not checked; the list entry is removed either way, and a
            // file that no longer exists is skipped without error.
            video.delete();
        }
        this.paths.remove(i);
        notifyItemRemoved(i);
        // Rows from i onward are rebound because their preview and share listeners hold the
        // position captured at bind time; e.g. after deleting index 2, the row that moves from 3
        // to 2 would otherwise still act on entry 3.
        notifyItemRangeChanged(i, this.paths.size());
    }

    /**
     * Keeps its own views and puts a confirmation dialog on the delete button.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        ImageView  deleteButton;
        ImageView creationVideo;
        ImageView shareButton;
        ImageView playButton;
        @SuppressLint({"WrongViewCast"})
        public CreationViewHolder(View v) {
            super(v);

            creationVideo = v.findViewById(R.id.creation_video);
            playButton = v.findViewById(R.id.play);
            shareButton = v.findViewById(R.id.share_creation);
            deleteButton = v.findViewById(R.id.delete_video_creation);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The dialog is not cancelable, so it closes only through Yes or No; No does
                    // nothing.
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(CreationAdapter.this.activity);
                    builder.setMessage("Are you sure to exit?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            // The position is read when Yes is tapped, so it reflects the row's
                            // current place even after earlier deletes have shifted it.
                            CreationAdapter.this.deleteVideo(CreationViewHolder.this.getAdapterPosition());
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            });

        }
    }
}
