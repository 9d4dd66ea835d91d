package com.beltara.gdqjr087.utils;

import android.content.Context;

public class PrefUtils {
    public static void init(Context context) {
    }
}
