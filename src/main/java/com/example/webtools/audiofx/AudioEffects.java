package com.example.webtools.audiofx;

import android.content.Context;

public class AudioEffects {
    public static void init(Context context) {
    }
}
