/*
 * Inflates a layout, then builds eleven EditText widgets in code, each bound to this activity as
 * its Context and given the same literal text.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class EditTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because AppCompatActivity sets up its window and
        // delegate there and the framework throws if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263j96ktvwzsx2og6buj9490);
        // Every EditText here takes the activity as its Context, so its theme and resources come
        // from this activity.
        EditText editText1 = new EditText(this);
        editText1.setText("***********");
        EditText editText2 = new EditText(this);
        editText2.setText("***********");
        EditText editText3 = new EditText(this);
        editText3.setText("***********");
        EditText editText4 = new EditText(this);
        editText4.setText("***********");
        EditText editText5 = new EditText(this);
        editText5.setText("***********");
        EditText editText6 = new EditText(this);
        editText6.setText("***********");
        EditText editText7 = new EditText(this);
        editText7.setText("***********");
        EditText editText8 = new EditText(this);
        editText8.setText("***********");
        EditText editText9 = new EditText(this);
        editText9.setText("***********");
        EditText editText10 = new EditText(this);
        editText10.setText("***********");
        EditText editText11 = new EditText(this);
        editText11.setText("***********");
    }
}
