/*
 * Builds five labelled buttons in code and appends them, in order, to a LinearLayout from the
 * inflated layout, so they appear after whatever that layout already contains; none of them gets a
 * click handler.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class ThirdButtonListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263dmnvhp641pg415);

        // Each button takes the activity as its Context, so it belongs to this screen only.
        Button mButton1 = new Button (this);
        mButton1.setText("Push Me");

        Button mButton2 = new Button (this);
        mButton2.setText("Hoxt niczz");

        Button mButton3 = new Button (this);
        mButton3.setText("Balx mzzma");

        Button mButton4 = new Button (this);
        mButton4.setText("Push Me2");

        Button mButton5 = new Button (this);
        mButton5.setText("Push Mexx");

        // The cast requires the view with this id to be a LinearLayout, and the lookup must follow
        // setContentView or it returns null.
        LinearLayout layout = (LinearLayout) findViewById (R.id.layoutLinearLast);
        // One params object serves all five buttons: each spans the parent's width and is as tall
        // as its own text needs.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // addView appends, so the buttons stack first to fifth in the order of these calls.
        layout.addView(mButton1, lp);

        layout.addView(mButton2, lp);

        layout.addView(mButton3, lp);

        layout.addView(mButton4, lp);

        layout.addView(mButton5, lp);
    }
}
