package com.example.webtools.images;

import android.content.Context;

/**
 * Static, so it outlives every activity; init should get the application context.
 */
public class ArtworkCache {
    private static Context sContext;

    /**
     * Keeps the application context for the later users of this class.
     */
    public static void init(Context context) {
        sContext = context;
    }
}
