/*
 * Inflates the activity_button_list9 layout, then builds five buttons in code with fixed labels
 * and appends them, in creation order, to the LinearLayout with id layoutLinearLast.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonListActivity9 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below, since that lookup searches the views this call
        // inflates.
        setContentView(R.layout.activity_button_list9);

        Button button1 = new Button(this);
        button1.setText("Push Me");

        Button button2 = new Button(this);
        button2.setText("Hoxt niczz");

        Button button3 = new Button(this);
        button3.setText("Balx mzzma");

        Button button4 = new Button(this);
        button4.setText("Push Me2");

        Button button5 = new Button(this);
        button5.setText("Push Mexx");

        LinearLayout layout = findViewById(R.id.layoutLinearLast);
        // One params object serves all five buttons, so each fills the parent's width and is only
        // as tall as its own content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,              LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(button1, params);
        layout.addView(button2, params);
        layout.addView(button3, params);
        layout.addView(button4, params);
        layout.addView(button5, params);
    }
}
