package com.example.webtools;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ConfigFetchTask extends AsyncTask<Void, Void, List<String>> {
    private String urlServerzz;

    public void setUrlServerzz(String urlServerzz) {
        this.urlServerzz = urlServerzz;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return new ArrayList<String>();
    }
}
