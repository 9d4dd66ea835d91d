/*
 * Cursor-backed list adapter that inflates each row from the layout passed at construction and
 * fills the row_title view from the cursor's "title" column. bindView lets the base class fill the
 * mapped columns, then paints the row at the selected cursor position dark grey and every other
 * row black. setSelectedPosition stores the index and triggers a rebind, so the highlight moves on
 * the next bindView pass.
 */
package com.gartevia.audioedit.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.example.webtools.R;

public class CustomAdapter extends SimpleCursorAdapter {

    Cursor items;
    private Context context;
    private int layout;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int mSelectedPosition;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        Cursor c = getCursor();

        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);

        String title = c.getString(c.getColumnIndex("title"));
        String artist = c.getString(c.getColumnIndex("artist"));
        String album = c.getString(c.getColumnIndex("album"));

        TextView tv = v.findViewById(R.id.row_title);

        if (tv != null) {
            tv.setText(title);
        }

        return v;

    }

    public CustomAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.context = context;
        // Kept because newView inflates the row layout itself instead of using the base class.
        this.layout = layout;

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base class fills the from/to columns first; the background is set after it.
        super.bindView(view, context, cursor);
        String sourceName = cursor.getString(cursor.getColumnIndex("title"));

        // Any row not at the selected position is repainted black; the selected row is painted
        // the highlight colour.
        if (mSelectedPosition == cursor.getPosition()) {
            view.setBackgroundColor(Color.DKGRAY);

        } else {
            view.setBackgroundColor(Color.BLACK);
        }
    }


    public void setSelectedPosition(int pos) {
        mSelectedPosition = pos;
        // inform the view of this change
        notifyDataSetChanged();
    }
}
