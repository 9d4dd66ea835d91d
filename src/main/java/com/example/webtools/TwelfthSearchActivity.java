/*
 * Shows a search screen and, when its image button is tapped, reads the text field and sends it
 * out as a web-search intent for whichever installed app handles it.
 */
package com.example.webtools;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class TwelfthSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263f2kydslcrooermez588);
        // The listener is attached after setContentView because findViewById returns null until
        // the layout is inflated.
        findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
    }

    private class HandleClick implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {

            EditText editText = findViewById(R.id.editText);
            String query = editText.getText().toString();

            Intent webIntent = new Intent(Intent.ACTION_WEB_SEARCH);
            // The query is passed unchanged; an empty field sends an empty string, not null.
            webIntent.putExtra(SearchManager.QUERY, query);

            startActivity(webIntent);

        }
    }

}
