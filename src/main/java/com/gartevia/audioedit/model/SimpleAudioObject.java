package com.gartevia.audioedit.model;

public class SimpleAudioObject {
    public String getAudioName() {
        return null;
    }
}
