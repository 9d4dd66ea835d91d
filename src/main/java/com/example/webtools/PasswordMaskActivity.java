/*
 * Inflates activity_password_mask, then builds eleven EditText views in code, each holding a row
 * of asterisks and kept only as a local variable.
 */
package com.example.webtools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class PasswordMaskActivity extends AppCompatActivity  {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_mask);





        EditText editText01 = new EditText(this);
        editText01.setText("***********");

        EditText editText02 = new EditText(this);
        editText02.setText("***********");

        EditText editText03 = new EditText(this);
        editText03.setText("***********");

        EditText editText04 = new EditText(this);
        editText04.setText("***********");

        EditText editText05 = new EditText(this);
        editText05.setText("***********");

        EditText editText06 = new EditText(this);
        editText06.setText("***********");

        EditText editText07 = new EditText(this);
        editText07.setText("***********");

        EditText editText08 = new EditText(this);
        editText08.setText("***********");

        EditText editText09 = new EditText(this);
        editText09.setText("***********");

        EditText editText10 = new EditText(this);
        editText10.setText("***********");

        EditText editText11 = new EditText(this);
        editText11.setText("***********");

    }



}
