package com.example.webtools.images;

import android.content.Context;

public class ArtworkCache {
    public static void init(Context context) {
    }
}
