package com.example.webtools;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Starts a web search with the text typed into the editText field when imageButton is tapped.
 */
public class WebSearchActivity4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search4);
        // Must follow setContentView; before it, findViewById returns null and setting the
        // listener throws.
        findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
    }

    private class HandleClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Read at click time, so the query is whatever the field holds then. An empty field
            // still sends an empty query.
            String myEditText = ((EditText) findViewById(R.id.editText)).getText().toString();
            Intent webSearchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
            webSearchIntent.putExtra(SearchManager.QUERY, myEditText);
            // Throws ActivityNotFoundException if no app handles ACTION_WEB_SEARCH; nothing here
            // catches it.
            startActivity(webSearchIntent);
        }
    }
}
