// Stand-in for the device's media store (the "media" authority): indexes the video files under
// external storage, as a media scan would, and answers video queries and deletes.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Video.Media;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "video";
    private static final List<String> EXTENSIONS =
            Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v");

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The rows live in an in-memory database and vanish with the provider, unlike the device's
        // persistent media store.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + Media._ID + " INTEGER PRIMARY KEY, "
                + Media.DATA + " TEXT, " + Media.DISPLAY_NAME + " TEXT, " + Media.TITLE + " TEXT, "
                + Media.DURATION + " INTEGER, " + Media.BUCKET_DISPLAY_NAME + " TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String[] where = where(uri, selection, selectionArgs);
        // Here every query first rescans external storage and drops rows whose files are gone; on
        // a device the media scanner fills the store instead.
        index();
        return db.query(TABLE, projection, where[0], rest(where), null, null, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] where = where(uri, selection, selectionArgs);
        return db.delete(TABLE, where[0], rest(where));
    }

    @Override
    public String getType(Uri uri) {
        // This stub reports no MIME type, while the platform media provider returns types for its
        // video URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting always throws here, whereas the platform media store accepts new rows.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updating always throws here, whereas the platform media store updates rows.
        throw new UnsupportedOperationException();
    }

    // Returns {selection, args...}; an item URI adds "_id = ?".
    private static String[] where(Uri uri, String selection, String[] args) {
        List<String> base = Media.EXTERNAL_CONTENT_URI.getPathSegments();
        List<String> path = uri.getPathSegments();
        if (!Media.EXTERNAL_CONTENT_URI.getAuthority().equals(uri.getAuthority())
                || path.size() < base.size() || path.size() > base.size() + 1
                || !path.subList(0, base.size()).equals(base)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String[] a = args == null ? new String[0] : args;
        if (path.size() == base.size()) {
            String[] out = new String[a.length + 1];
            out[0] = selection;
            System.arraycopy(a, 0, out, 1, a.length);
            return out;
        }
        String[] out = new String[a.length + 2];
        out[0] = selection == null || selection.isEmpty()
                ? Media._ID + " = ?" : "(" + selection + ") AND " + Media._ID + " = ?";
        System.arraycopy(a, 0, out, 1, a.length);
        out[out.length - 1] = String.valueOf(Long.parseLong(path.get(base.size())));
        return out;
    }

    private static String[] rest(String[] where) {
        return where.length == 1 ? null : Arrays.copyOfRange(where, 1, where.length);
    }

    private void index() {
        Set<String> known = new HashSet<>();
        try (Cursor c = db.query(TABLE, new String[] {Media._ID, Media.DATA}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (new File(c.getString(1)).exists()) {
                    known.add(c.getString(1));
                } else {
                    db.delete(TABLE, Media._ID + " = ?", new String[] {c.getString(0)});
                }
            }
        }
        scan(Environment.getExternalStorageDirectory(), known);
    }

    private void scan(File dir, Set<String> known) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, known);
                continue;
            }
            String name = f.getName();
            int dot = name.lastIndexOf('.');
            if (dot < 0 || !EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))
                    || known.contains(f.getAbsolutePath())) {
                continue;
            }
            ContentValues v = new ContentValues();
            v.put(Media.DATA, f.getAbsolutePath());
            v.put(Media.DISPLAY_NAME, name);
            v.put(Media.TITLE, name.substring(0, dot));
            v.put(Media.DURATION, durationMs(f));
            v.put(Media.BUCKET_DISPLAY_NAME, f.getParentFile().getName());
            db.insert(TABLE, null, v);
        }
    }

    // Milliseconds from the MP4 'moov/mvhd' box, or null when the file has none.
    static Long durationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long moov = findBox(in, 0, in.length(), "moov");
            if (moov < 0) {
                return null;
            }
            long mvhd = findBox(in, in.getFilePointer(), moov, "mvhd");
            if (mvhd < 0) {
                return null;
            }
            int version = in.readUnsignedByte();
            in.skipBytes(3);
            long timescale;
            long duration;
            if (version == 1) {
                in.skipBytes(16);
                timescale = in.readInt() & 0xffffffffL;
                duration = in.readLong();
            } else {
                in.skipBytes(8);
                timescale = in.readInt() & 0xffffffffL;
                duration = in.readInt() & 0xffffffffL;
            }
            return timescale == 0 ? null : duration * 1000 / timescale;
        } catch (IOException e) {
            return null;
        }
    }

    // Finds a box of the given type in [pos, end); leaves the file at its content and returns its end, or -1.
    private static long findBox(RandomAccessFile in, long pos, long end, String type) throws IOException {
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] t = new byte[4];
            in.readFully(t);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return -1;
            }
            if (type.equals(new String(t, "ISO-8859-1"))) {
                in.seek(pos + header);
                return Math.min(pos + size, end);
            }
            pos += size;
        }
        return -1;
    }
}
