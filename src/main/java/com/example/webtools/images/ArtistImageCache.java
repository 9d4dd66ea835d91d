package com.example.webtools.images;

import android.content.Context;

public class ArtistImageCache {
    public static void init(Context context) {
    }
}
