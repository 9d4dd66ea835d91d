/*
 * Inflates activity_button_layout and appends five buttons built in code to the layoutLinearLast
 * container, three with labels and two with blank text.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_layout);

        Button button1 = new Button(this);
        button1.setText("Push Me");

        Button button2 = new Button(this);
        button2.setText("");

        Button button3 = new Button(this);
        button3.setText("");

        Button button4 = new Button(this);
        button4.setText("Push Me2");

        Button button5 = new Button(this);
        button5.setText("Push Mexx");

        LinearLayout layoutLinearLast = findViewById(R.id.layoutLinearLast);
        // One params object, full width and content height, is reused for all five buttons. The
        // order of the addView calls is the order the buttons appear in the container.
        LinearLayout.LayoutParams lprams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutLinearLast.addView(button1, lprams);
        layoutLinearLast.addView(button2, lprams);
        layoutLinearLast.addView(button3, lprams);
        layoutLinearLast.addView(button4, lprams);
        layoutLinearLast.addView(button5, lprams);
    }
}
