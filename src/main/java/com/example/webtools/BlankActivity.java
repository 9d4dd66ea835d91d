/*
 * Shows a screen made only of the activity_blank layout, inflated when the activity is created.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BlankActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
    }
}
