package com.example.webtools;

/**
 * Passes the config's values through unchanged.
 */
public class configChanger {
    /**
     * Returns value as given, null included.
     */
    public static String loger(String value) {
        return value;
    }
}
