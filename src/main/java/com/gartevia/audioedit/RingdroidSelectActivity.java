package com.gartevia.audioedit;

import android.support.v7.app.AppCompatActivity;

public class RingdroidSelectActivity extends AppCompatActivity {
    public static RingdroidSelectActivity getInstance() {
        return null;
    }

    public void hideMergeListLayout() {
    }
}
