/*
 * Sets up a screen from one layout resource, then builds eleven EditText widgets in code, each
 * created with this activity as its Context and preset with the same run of asterisks.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class MaskedFieldsActivity5 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263tbxp9641635);
        // The widgets are held only by these local variables, so once onCreate returns this class
        // keeps no reference to any of them or their text.
        EditText masked = new EditText(this);
        masked.setText("***********");
        EditText masked0 = new EditText(this);
        masked0.setText("***********");
        EditText masked1 = new EditText(this);
        masked1.setText("***********");
        EditText masked2 = new EditText(this);
        masked2.setText("***********");
        EditText masked3 = new EditText(this);
        masked3.setText("***********");
        EditText masked4 = new EditText(this);
        masked4.setText("***********");
        EditText masked5 = new EditText(this);
        masked5.setText("***********");
        EditText masked6 = new EditText(this);
        masked6.setText("***********");
        EditText masked7 = new EditText(this);
        masked7.setText("***********");
        EditText masked8 = new EditText(this);
        masked8.setText("***********");
        EditText masked9 = new EditText(this);
        masked9.setText("***********");
    }
}
