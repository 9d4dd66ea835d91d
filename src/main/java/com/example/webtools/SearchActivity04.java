/*
 * When the image button is tapped, the inner listener sends the current text of the editText field
 * as the query of a web search intent.
 */
package com.example.webtools;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class SearchActivity04 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263w5p4t5545);

        findViewById(R.id.imageButton).setOnClickListener((View.OnClickListener)new HandleClick());
    }

    private class HandleClick implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Read on each click, so the query is the latest text; an empty field sends an empty
            // string.
            String sTxt = ((EditText)findViewById(R.id.editText)).getText().toString();
            Intent sIntent = new Intent(Intent.ACTION_WEB_SEARCH);
            sIntent.putExtra(SearchManager.QUERY, sTxt);
            // Throws ActivityNotFoundException when no installed app handles ACTION_WEB_SEARCH.
            startActivity(sIntent);
        }

    }
}
