/*
 * Inflates the activity_edit_texts2 layout, then creates eleven EditText widgets in code, each
 * given the same literal text through setText.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class EditTextsActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so it is already the window content before any of the widgets
        // below exist.
        setContentView(R.layout.activity_edit_texts2);

        // Every widget takes this activity as its Context, which supplies the theme and resources
        // it is built with, and setText replaces its empty starting text.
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
