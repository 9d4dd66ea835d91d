package com.example.webtools.audiofx;

import android.content.Context;

public class AudioEffects {
    /**
     * Static, so it outlives every activity; init should get the application context.
     */
    private static Context sContext;

    /**
     * Keeps the application context for the later users of this class.
     */
    public static void init(Context context) {
        sContext = context;
    }
}
