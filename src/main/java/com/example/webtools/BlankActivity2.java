/*
 * Shows a screen built entirely from one XML layout; onCreate inflates it and adds no behavior in
 * code.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BlankActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263j7nfqa9af8vm1510);
    }
}
