/*
 * Shows a layout with a text field and an image button; tapping the button hands the field's
 * current text to whatever app handles web searches.
 */
package com.example.webtools;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class WebSearchActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263fr61rwe30409);

        findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
    }

    private class HandleClick implements View.OnClickListener
    {


        @Override
        public void onClick(View v) {
            // The field is read at tap time, so an empty field sends an empty query; startActivity
            // throws if no installed app handles web searches.
            String WhatYouNeedToSearch = ((EditText)findViewById(R.id.editText)).getText().toString();

            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY,WhatYouNeedToSearch);
            startActivity(intent);
        }
    }
}
