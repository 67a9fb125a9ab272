/*
 * Builds album lists by querying the media store's video rows for their bucket name and counting
 * rows per name, returned as an RxJava Maybe. Search adds a LIKE filter on the bucket name.
 * Deleting an album reads its videos through VideoRepository.readVideos and removes each one's
 * file and media store entry.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import com.quadavan.myx.videoplayer.model.NamedItem;
import com.quadavan.myx.videoplayer.model.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Albums are the media store's video buckets, each named with its number of videos.
 */
public class AlbumRepository {
    /**
     * Bucket display name is the album key for grouping, searching and deleting.
     */
    private static final String BUCKET = MediaStore.Video.Media.BUCKET_DISPLAY_NAME;

    public Maybe<List<NamedItem>> getAlbums(Context context) {
        return query(context, null, null);
    }

    public MaybeSource<List<NamedItem>> searchAlbums(Context context, String name) {
        // The % on both sides matches anywhere in the name: "cam" finds "Camera". A % or _ typed
        // by the user also acts as a wildcard.
        return query(context, BUCKET + " LIKE ?", new String[]{"%" + name + "%"});
    }

    /**
     * Deletes every video of the album, its file and its media store entry.
     */
    public Completable deleteAlbum(Context context, NamedItem album, VideoRepository videoRepository) {
        return Completable.create(emitter -> {
            // Matches on display name only, so buckets in different folders with the same name are
            // all included; the read runs on the subscribing thread.
            for (VideoFile video : videoRepository.readVideos(context, BUCKET + " = ?", new String[]{album.getName()})) {
                // The file is deleted first and its entry afterwards; neither result is checked.
                new File(video.getFilePath()).delete();
                context.getContentResolver().delete(Uri.parse(video.getUrl()), null, null);
            }
            emitter.onComplete();
        });
    }

    private Maybe<List<NamedItem>> query(Context context, String selection, String[] args) {
        // Wrapping the read in flatMap delays the query until subscription. The Maybe always emits
        // a list, possibly empty.
        return Maybe.just(context).flatMap(c -> Maybe.just(readAlbums(c, selection, args)));
    }

    private static List<NamedItem> readAlbums(Context context, String selection, String[] args) {
        // LinkedHashMap keeps first-seen order: rows Camera, Download, Camera give Camera 2,
        // Download 1.
        Map<String, Integer> counts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{BUCKET}, selection, args, null)) {
            // A null cursor leaves the map empty, so an empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                counts.merge(cursor.getString(0), 1, Integer::sum);
            }
        }
        List<NamedItem> albums = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            albums.add(new NamedItem(entry.getKey(), entry.getValue()));
        }
        return albums;
    }
}
