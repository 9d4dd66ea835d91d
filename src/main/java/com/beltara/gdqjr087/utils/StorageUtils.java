package com.beltara.gdqjr087.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;

public class StorageUtils {
    /**
     * The app's files folder on a removable volume (a path holding "/Android"), or null when no
     * such volume is mounted. Uses the context that MyApplication hands to PrefUtils.init.
     */
    @SuppressLint("NewApi")
    public static String getSDCardPath() {
        // Environment.isExternalStorageRemovable(File) needs Lollipop, so older versions always
        // report no removable volume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        for (File dir : ContextCompat.getExternalFilesDirs(PrefUtils.sContext, null)) {
            // Entries are null for volumes that are not available. The first removable one wins.
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                return dir.getAbsolutePath();
            }
        }
        return null;
    }
}
