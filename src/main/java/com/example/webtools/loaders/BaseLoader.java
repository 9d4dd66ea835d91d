package com.example.webtools.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

public abstract class BaseLoader<D> extends AsyncTaskLoader<D> {
    public BaseLoader(Context context) {
        super(context);
    }

    protected String getSelectionString() {
        return null;
    }

    protected String[] getSelectionArgs() {
        return null;
    }

    protected String getFilter() {
        return null;
    }

    protected Cursor getCursor(Uri uri, String[] projection, String selection, String[] selectionArgs,
                               String sortKey, String filter) {
        return null;
    }
}
