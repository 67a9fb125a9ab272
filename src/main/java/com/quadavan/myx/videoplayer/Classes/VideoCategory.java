/*
 * Pairs a category name with its VideoItem list and a further path. Values are set once in the
 * constructor and then only read, and the list is returned as is.
 */
package com.quadavan.myx.videoplayer.Classes;

import java.util.ArrayList;

public class VideoCategory {
    private String name;
    private String morePath;
    private ArrayList<VideoItem> videos;

    public VideoCategory(String name, String morePath, ArrayList<VideoItem> videos) {
        this.name = name;
        this.morePath = morePath;
        this.videos = videos;
    }

    public String getName() {
        return name;
    }

    public String getMorePath() {
        return morePath;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
