/*
 * Shows one fixed layout resource on creation; the class adds no views, listeners or state in
 * code.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EmptyActivity02 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263uz8jnn6c5c609);
    }
}
