/*
 * Inflates a layout, creates five labeled buttons in code and appends them, in creation order, to
 * a LinearLayout from that layout.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class FiveButtonsActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263fjsbz2v629);

        Button add_1 = new Button(this);
        add_1.setText("Push Me");

        Button add_2 = new Button(this);
        add_2.setText("Hoxt niczz");

        Button add_3 = new Button(this);
        add_3.setText("Balx mzzma");

        Button add_4 = new Button(this);
        add_4.setText("Push Me2");

        Button add_5 = new Button(this);
        add_5.setText("Push Mexx");

        // This lookup works only after setContentView; if the layout lacks this id, the result is
        // null and the first addView throws.
        LinearLayout linearLayout = findViewById(R.id.layoutLinearLast);

        // Every button spans the parent's width and takes the height its text needs; one params
        // object serves all five.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.addView(add_1,layoutParams);
        linearLayout.addView(add_2,layoutParams);
        linearLayout.addView(add_3,layoutParams);
        linearLayout.addView(add_4,layoutParams);
        linearLayout.addView(add_5,layoutParams);
    }
}
