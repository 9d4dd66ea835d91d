/*
 * Shows a search screen in which tapping imageButton reads the query from editText and starts a
 * web search intent carrying it as SearchManager.QUERY.
 */
package com.example.webtools;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class SearchWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web);
        View imageButton = findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new HandleClick());
    }
    /**
     * As an inner class, this listener's findViewById calls run against the enclosing activity's
     * layout.
     */
    private class HandleClick implements View.OnClickListener{
        public void onClick(View view){
            String SearchForThis;
            EditText editText = findViewById(R.id.editText);
            // The text is read at click time, so the query is whatever the field holds when the
            // button is tapped.
            SearchForThis  = editText.getText().toString();

            // The WEB_SEARCH action lets the system choose an activity that handles web searches;
            // the query travels as the QUERY extra.
            Intent intent = new Intent("android.intent.action.WEB_SEARCH");
            intent.putExtra(SearchManager.QUERY, SearchForThis);
            startActivity(intent);
        }
    }
}
