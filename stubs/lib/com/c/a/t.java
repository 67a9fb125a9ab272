// Stand-in for Picasso (short name t): t.a(context).a(url).a(imageView) reads the image on a
// background thread and sets it on the main thread. A failed load leaves the view unchanged.
package com.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class t {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    private t(Context context) {
        this.context = context;
    }

    public static t a(Context context) {
        return new t(context);
    }

    public Request a(String url) {
        return new Request(url);
    }

    public final class Request {
        private final String url;

        private Request(String url) {
            this.url = url;
        }

        /** into */
        public void a(ImageView view) {
            if (url == null || url.isEmpty())
                return;
            LOADER.execute(() -> {
                Bitmap bitmap;
                try {
                    byte[] bytes = read(url);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IOException | RuntimeException e) {
                    return;
                }
                if (bitmap != null)
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            });
        }
    }

    private byte[] read(String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            } finally {
                connection.disconnect();
            }
        }
        String path = url;
        if (url.startsWith(ASSET_PREFIX)) {
            try (InputStream in = context.getAssets().open(url.substring(ASSET_PREFIX.length()))) {
                return in.readAllBytes();
            }
        }
        if (url.startsWith("file:"))
            path = Uri.parse(url).getPath();
        try (InputStream in = new FileInputStream(path)) {
            return in.readAllBytes();
        }
    }
}
