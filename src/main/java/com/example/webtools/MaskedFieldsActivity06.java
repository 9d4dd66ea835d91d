/*
 * Shows a layout resource, then builds eleven EditText fields in code with this activity as their
 * context, each given the same string of asterisks as its text.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class MaskedFieldsActivity06 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate so the screen's content is in place before any view work
        // follows.
        setContentView(R.layout.activity_ax263w69g3o36482);

        // The asterisks are literal text set with setText, not a password input type, so reading a
        // field back returns the asterisks themselves.
        EditText edit01 = new EditText(this);
        edit01.setText("***********");
        EditText edit02 = new EditText(this);
        edit02.setText("***********");
        EditText edit03 = new EditText(this);
        edit03.setText("***********");
        EditText edit04 = new EditText(this);
        edit04.setText("***********");
        EditText edit05 = new EditText(this);
        edit05.setText("***********");
        EditText edit06 = new EditText(this);
        edit06.setText("***********");
        EditText edit07 = new EditText(this);
        edit07.setText("***********");
        EditText edit08 = new EditText(this);
        edit08.setText("***********");
        EditText edit09 = new EditText(this);
        edit09.setText("***********");
        EditText edit10 = new EditText(this);
        edit10.setText("***********");
        EditText edit11 = new EditText(this);
        edit11.setText("***********");

    }
}
