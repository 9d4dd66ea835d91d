package com.example.webtools.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.AudioColumns;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads from the media store off the main thread; a result it holds is delivered again when the
 * loader starts, and it loads when it has none or its content changed.
 */
public abstract class BaseLoader<D> extends AsyncTaskLoader<D> {
    private D mData;

    public BaseLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // A held result goes out at once, so a restarted loader shows data without waiting.
        if (mData != null) {
            deliverResult(mData);
        }
        // Loads again only when it holds nothing or the content changed since the last load.
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(D data) {
        // Kept even while stopped, so the next start can deliver it.
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        // Cancels work in flight; the held result stays.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Cleared after reset so the next start loads afresh.
        mData = null;
    }

    /** Music only. */
    protected String getSelectionString() {
        // Subclasses that change this must keep it in step with getSelectionArgs.
        return AudioColumns.IS_MUSIC + " != 0";
    }

    protected String[] getSelectionArgs() {
        return null;
    }

    /** No text filter by default. */
    protected String getFilter() {
        return null;
    }

    /**
     * filter is not passed to the query; a subclass that uses getFilter must apply it itself.
     */
    protected Cursor getCursor(Uri uri, String[] projection, String selection, String[] selectionArgs,
                               String sortKey, String filter) {
        return getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortKey);
    }
}
