/*
 * Shows a layout resource, then creates five labelled buttons in code and appends them to the
 * container with id layoutLinearLast; no click listeners are set.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonsActivity05 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below, which searches only the inflated content; otherwise
        // it returns null and addView throws.
        setContentView(R.layout.activity_ax263v5wzr499);

        Button buttonPushMe = new Button(this);
        buttonPushMe.setText("Push Me");

        Button buttonPushHoxt = new Button(this);
        buttonPushHoxt.setText("Hoxt niczz");

        Button buttonPushBalx = new Button(this);
        buttonPushBalx.setText("Balx mzzma");
                
        Button button2 = new Button(this);
        button2.setText("Push Me2");

        Button button3 = new Button(this);
        button3.setText("Push Mexx");

        LinearLayout linealayout01 = findViewById(R.id.layoutLinearLast);
        LinearLayout.LayoutParams sParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);


        // Each call appends after the existing children, so this call order fixes the buttons'
        // order; all five share one params object that fills the width and wraps the label's
        // height.
        linealayout01.addView(buttonPushMe, sParams);
        linealayout01.addView(buttonPushHoxt, sParams);
        linealayout01.addView(buttonPushBalx, sParams);
        linealayout01.addView(button2, sParams);
        linealayout01.addView(button3, sParams);
    }

}
