/*
 * Queries the media store for all videos, for one album's bucket, or for a title substring. Each
 * row becomes a VideoFile holding its content URI, file path, title and formatted duration, and
 * the list is returned as an RxJava Maybe. Deletion removes one entry by that URI. readVideos is
 * package-private so AlbumRepository can reuse it for album deletion.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import com.quadavan.myx.videoplayer.model.VideoFile;
import com.quadavan.myx.videoplayer.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store. Each VideoFile's url is its media store entry.
 */
public class VideoRepository {
    /**
     * readVideos reads columns by index, so this order must stay _ID, DATA, TITLE, DURATION.
     */
    private static final String[] PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};

    public Maybe<List<VideoFile>> getVideos(Context context) {
        return query(context, null, null);
    }

    public Maybe<List<VideoFile>> getVideosByAlbum(Context context, String albumName) {
        return query(context, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{albumName});
    }

    public MaybeSource<List<VideoFile>> searchVideos(Context context, String title) {
        // Wrapped in % to match anywhere in the title; % or _ in the input act as wildcards.
        return query(context, MediaStore.Video.Media.TITLE + " LIKE ?", new String[]{"%" + title + "%"});
    }

    /**
     * Expects the content URI string stored as a VideoFile's url; only the media store entry at
     * that URI is deleted here, and the deleted count is ignored.
     */
    public Completable deleteVideoById(Context context, String url) {
        return Completable.create(emitter -> {
            context.getContentResolver().delete(Uri.parse(url), null, null);
            emitter.onComplete();
        });
    }

    /**
     * The query runs when the result is subscribed to, on the subscribing thread.
     */
    private Maybe<List<VideoFile>> query(Context context, String selection, String[] args) {
        // The read runs when subscribed and always emits one list, possibly empty.
        return Maybe.just(context).flatMap(c -> Maybe.just(readVideos(c, selection, args)));
    }

    List<VideoFile> readVideos(Context context, String selection, String[] args) {
        List<VideoFile> videos = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // No sort order is given, so rows come in the provider's default order; a null cursor
        // yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String url = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString();
                // The raw duration column text is passed to TimeFormatter, so VideoFile holds
                // display text.
                videos.add(new VideoFile(url, cursor.getString(1), cursor.getString(2),
                        TimeFormatter.formatDuration(cursor.getString(3))));
            }
        }
        return videos;
    }
}
