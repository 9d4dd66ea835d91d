/*
 * Shows five full-width buttons: onCreate inflates the layout, builds each button in code and
 * appends it to a LinearLayout from that layout, so they appear in the order added.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonListActivity42 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263u0rq2irwr5552);
        Button button = new Button(this);
        button.setText("Push Me");
        Button button0 = new Button(this);
        button0.setText("Hoxt niczz");
        Button button1 = new Button(this);
        button1.setText("Balx mzzma");
        Button button2 = new Button(this);
        button2.setText("Push Me2");
        Button button3 = new Button(this);
        button3.setText("Push Mexx");
        // This lookup needs setContentView to have run first; without a layoutLinearLast view, lm
        // is null and addView throws.
        LinearLayout lm = findViewById(R.id.layoutLinearLast);
        // One params object is shared by all five buttons, so each fills the container's width and
        // wraps its text's height.
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lm.addView(button, ps);
        lm.addView(button0, ps);
        lm.addView(button1, ps);
        lm.addView(button2, ps);
        lm.addView(button3, ps);
    }
}
