/*
 * Runs a web search: onCreate inflates the layout and wires its image button to a listener that
 * hands the text box's contents to a web-search activity.
 */
package com.example.webtools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class WebSearchActivity32 extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_ax263q2iisyrw3j92593);
            findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
        }
        private class HandleClick implements View.OnClickListener {
            @Override
            public void onClick (View k){
        // The box is read on each click, so the query is whatever it holds then, empty text
        // included; "query" is the extra key named by SearchManager.QUERY.
        EditText prv = findViewById(R.id.editText);
        String urla = prv.getText().toString();
        Intent i = new Intent (Intent.ACTION_WEB_SEARCH);
        i.putExtra ("query", urla);
        startActivity(i);
        }
        }
}
