package com.example.webtools;

import android.content.Context;

public class NetworkHelper {
    public static boolean isConnectingToInternet(Context context) {
        return false;
    }
}
