/*
 * Shows a fixed screen: onCreate inflates a single layout resource and adds no behaviour of its
 * own.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PlainLayoutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263r1zk6mbe9md2fcz2x598);
    }
}
