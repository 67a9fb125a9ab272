/*
 * One online video entry built from list JSON. getName returns the url and getTitle returns the
 * label, so each of those values has two getters.
 */
package com.quadavan.myx.videoplayer.Classes;

public class VideoItem {
    private String url;
    private String label;
    private String image;

    public VideoItem(String url, String label, String image) {
        this.url = url;
        this.label = label;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public String getImageUrl() {
        return image;
    }
}
