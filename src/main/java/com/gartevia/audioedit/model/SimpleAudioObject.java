package com.gartevia.audioedit.model;

/** An audio of the merge list: its name and its file's path. */
public class SimpleAudioObject {
    private final String mAudioName;
    private final String mAudioPath;

    /**
     * Both values are stored exactly as given, unchecked; either may be null.
     */
    public SimpleAudioObject(String audioName, String audioPath) {
        mAudioName = audioName;
        mAudioPath = audioPath;
    }

    public String getAudioName() {
        return mAudioName;
    }

    public String getAudioPath() {
        return mAudioPath;
    }
}
