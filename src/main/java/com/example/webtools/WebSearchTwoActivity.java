/*
 * Sends the text field's contents as the SearchManager.QUERY extra of an ACTION_WEB_SEARCH intent
 * when the image button is tapped. If no app can take the intent, startActivity throws
 * ActivityNotFoundException, which is caught so the activity stays open.
 */
package com.example.webtools;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class WebSearchTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search_two);
        findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
    }

    private class HandleClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Read when the button is tapped, so whatever the field holds at that moment, even
            // nothing, becomes the query.
            String searchkey = ((EditText) findViewById(R.id.editText)).getText().toString();
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, searchkey);
            // Hands the query to whichever app handles ACTION_WEB_SEARCH, if one is installed.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing is shown to the user when no app can run the search; only the stack
                // trace is printed.
                e.printStackTrace();
            }
        }
    }

}
