/*
 * A name and a count that are fixed at construction, plus a selection flag that can be toggled
 * later.
 */
package com.quadavan.myx.videoplayer.model;

public class NamedItem {

    private String name;
    private int count;
    private boolean selected;

    /**
     * Leaves name null and count 0, so getName() returns null for items built this way.
     */
    public NamedItem() {
    }

    public NamedItem(String name, int count) {
        this.name = name;
        this.count = count;
        selected = false;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

}
