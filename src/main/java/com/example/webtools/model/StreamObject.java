/*
 * Plain mutable holder that pairs a stream URL with a display name and a favourites count; both
 * constructors start the count at zero.
 */
package com.example.webtools.model;

public class StreamObject {

    private String mUrlStream;
    private String mName;
    private int mFavourites = 0;

    /**
     * Leaves the URL and name null until their setters are called.
     */
    public StreamObject(){

    }

    public StreamObject(String urlStream, String name) {
        this.mUrlStream = urlStream;
        this.mName = name;
        this.mFavourites = 0;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getUrlStream() {
        return mUrlStream;
    }

    public void setUrlStream(String urlStream) {
        this.mUrlStream = urlStream;
    }

    public int getFavourites() {
        return mFavourites;
    }

    public void setFavourites(int favourites) {
        this.mFavourites = favourites;
    }

}
