package com.beltara.gdqjr087.utils;

public class StorageUtils {
    public static String getSDCardPath() {
        return null;
    }
}
