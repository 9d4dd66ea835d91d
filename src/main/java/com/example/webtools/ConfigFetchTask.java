package com.example.webtools;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the config list: GETs the relative URL set by setUrlServer, resolved against the
 * config server's base URL (system property config.server), one list entry per response line.
 * The list is empty when the fetch fails.
 */
public class ConfigFetchTask extends AsyncTask<Void, Void, List<String>> {
    private String urlServer;

    public void setUrlServer(String urlServer) {
        this.urlServer = urlServer;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        List<String> lines = new ArrayList<String>();
        try {
            // Falls back to port 8080 on the local host when config.server is unset.
            URL base = new URL(System.getProperty("config.server", "http://127.0.0.1:8080/"));
            // Only spaces are escaped. A relative urlServer resolves against the base, and an
            // absolute one replaces it. setUrlServer must run before execute.
            HttpURLConnection connection = (HttpURLConnection) new URL(base, urlServer.replace(" ", "%20")).openConnection();
            try {
                // Reads as UTF-8. An error status makes getInputStream throw, which yields the
                // empty list.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
                reader.close();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Lines read before a failure are dropped, so a failed fetch never returns a partial
            // list.
            return new ArrayList<String>();
        }
        return lines;
    }
}
