/*
 * AsyncTask that runs in three steps: onPreExecute shows the given message on the UI thread,
 * doInBackground copies the response body of the first URL passed to execute into the target file,
 * and onPostExecute shows the error string only when that returned false.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quadavan.myx.videoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL it is executed with into the target file; the result tells whether it did.
 */
public class VideoDownloadTask extends AsyncTask<String, Void, Boolean> {
    private Context context;
    private File target;
    private String message;

    public VideoDownloadTask(Context context, File target, String message) {
        this.context = context;
        this.target = target;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            // No status check is made; HttpURLConnection.getInputStream throws for 4xx and 5xx
            // responses, so those end in the catch and return false.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                connection.disconnect();
            }
            // Reached only after the whole body was copied and both streams closed.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // A successful download shows nothing here.
        if (!downloaded) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}
