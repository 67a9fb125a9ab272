/*
 * Fetches a URL with a blocking HTTP GET and returns the response body as UTF-8 text, or null when
 * anything fails; MoreVideoListActivity uses it from a background task.
 */
package com.quadavan.myx.videoplayer.Classes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TextDownloader {

    /**
     * Returns null on an IOException or a status outside 2xx.
     */
    public String fetchText(String url) {
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it also ends in
            // null.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            try {
                int status = connection.getResponseCode();
                // For example, 404 or 500 returns null without reading a body; 204 reads an empty
                // body into "".
                if (status < 200 || status > 299) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return readText(in);
                }
            } finally {
                // Runs on the early null return as well as after reading.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes are collected before decoding, so a multi-byte character split across two
        // 1024-byte reads still decodes correctly.
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
