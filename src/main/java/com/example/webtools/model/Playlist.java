/*
 * An immutable media-store playlist id and name, as PlaylistPicker reads them.
 */
package com.example.webtools.model;

public class Playlist {
    private final long mId;
    private final String mName;

    public Playlist(long id, String name) {
        mId = id;
        mName = name;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
