/*
 * Describes one video by URL, file path, title and duration, with a selection flag. The getters
 * fill in a missing title or duration on first read and store the filled value.
 */
package com.quadavan.myx.videoplayer.model;

import java.io.File;

public class VideoFile {

    private String filePath;
    private String title;
    private String duration;

    private String url;
    private boolean selected;

    public VideoFile() {
    }

    public VideoFile(String url,String filePath, String title, String duration) {
        this.url = url;
        this.filePath = filePath;
        this.title = title;
        this.duration = duration;
        selected = false;
    }

    public String getTitle() {
        // Falls back to the last path segment, so "/movies/clip.mp4" becomes "clip.mp4". filePath
        // must be non-null when the title is empty.
        if (title == null || title.equals("")) title = new File(filePath).getName();
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDuration() {
        // The fallback is stored in the field, so later reads return "88:88:88" as well.
        if (duration == null || duration.equals("")) duration = "88:88:88";
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }
    public String getUrl() {
        return url;
    }
}
