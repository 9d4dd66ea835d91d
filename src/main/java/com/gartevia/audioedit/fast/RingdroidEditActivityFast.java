package com.gartevia.audioedit.fast;

import android.support.v7.app.AppCompatActivity;

public class RingdroidEditActivityFast extends AppCompatActivity {
}
