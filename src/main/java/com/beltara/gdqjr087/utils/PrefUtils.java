package com.beltara.gdqjr087.utils;

import android.content.Context;

public class PrefUtils {
    /** The application context, kept for the later users of this package (StorageUtils). */
    static Context sContext;

    /**
     * Must run before StorageUtils.getSDCardPath, which reads sContext and gets null until then.
     */
    public static void init(Context context) {
        sContext = context;
    }
}
