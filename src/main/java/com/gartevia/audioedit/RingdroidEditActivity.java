package com.gartevia.audioedit;

import android.support.v7.app.AppCompatActivity;

public class RingdroidEditActivity extends AppCompatActivity {
}
