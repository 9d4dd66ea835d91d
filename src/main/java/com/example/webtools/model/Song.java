/*
 * The values of one media-store song, held in final fields that the constructor sets once. getData
 * gives the file path that MainActivity plays and ID3TagEditorDialog retags. getId gives the row
 * id that the dialog updates.
 */
package com.example.webtools.model;

import java.io.Serializable;

/** A song of the media store; Serializable so a dialog can keep it in its arguments. */
public class Song implements Serializable {
    private final long mId;
    private final String mTitle;
    private final String mArtist;
    private final String mAlbum;
    private final long mAlbumId;
    private final int mTrackNumber;
    private final long mDuration;
    /**
     * File path, passed to MediaPlayer.setDataSource and to File for tag edits.
     */
    private final String mData;

    public Song(long id, String title, String artist, String album, long albumId, int trackNumber,
                long duration, String data) {
        mId = id;
        mTitle = title;
        mArtist = artist;
        mAlbum = album;
        mAlbumId = albumId;
        mTrackNumber = trackNumber;
        mDuration = duration;
        mData = data;
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getAlbum() {
        return mAlbum;
    }

    public String getData() {
        return mData;
    }
}
