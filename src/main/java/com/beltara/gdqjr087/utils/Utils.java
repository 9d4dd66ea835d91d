package com.beltara.gdqjr087.utils;

public class Utils {
    public static String msToText(int ms) {
        return "";
    }
}
