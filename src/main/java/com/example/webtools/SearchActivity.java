package com.example.webtools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax263a14w9uvtp1e505);
        findViewById(R.id.imageButton).setOnClickListener(new HandleClick());
    }


    private class HandleClick implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            String searchQuery;
            EditText searchEditText=findViewById(R.id.editText);
            searchQuery=searchEditText.getText().toString();
            Intent searchIntent=new Intent("android.intent.action.WEB_SEARCH");
            searchIntent.putExtra("query",searchQuery);
            startActivity(searchIntent);
        }
    }
}
