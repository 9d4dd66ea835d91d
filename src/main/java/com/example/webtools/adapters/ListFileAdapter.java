/*
 * Shows a list of files and folders as rows, each with a type icon, a name and a menu button.
 * getCount and getItem read the adapter's own list field. setArrayFiles swaps that field and then
 * refreshes, so the rows follow the latest list. Tapping a row's menu button calls showPopup with
 * the row's position and paths. A chosen menu entry is then passed to the registered
 * OnMenuItemClickListener, if one is set.
 */
package com.example.webtools.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.webtools.R;

import java.io.File;
import java.util.ArrayList;

public class ListFileAdapter extends ArrayAdapter<File> {
    public Context mContext;
    private ArrayList<File> mArrayFiles;
    /**
     * Passed as itemPosition for folder rows in place of a real index, since -1 can never be a
     * list position.
     */
    public static final int FLAG_PLAY_FOLDER = -1;


    public ListFileAdapter(Context context, ArrayList<File> resoure) {
        super(context, R.layout.layout_row_item, resoure);
        mContext = context;
        mArrayFiles = resoure;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so no icon or
        // listener from an earlier row carries over.
        View rowView = inflater.inflate(R.layout.layout_row_item, parent, false);
        final File item = getItem(position);
        final ImageView fileTypeImage = rowView.findViewById(R.id.file_type);
        TextView fileName = rowView.findViewById(R.id.file_name);
        fileName.setText(item.getName());

        // Any file that is not a directory gets the song thumbnail, whether or not it holds audio.
        if (item.isDirectory()) {
            fileTypeImage.setImageResource(R.drawable.ic_folder);
        } else {
            fileTypeImage.setImageResource(R.drawable.default_song_thumb);
        }
        ((ImageView) rowView.findViewById(R.id.img_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions thrown by the File calls or by the popup are printed and swallowed,
                // so a failing tap just does nothing more.
                try {
                    if (item.isDirectory()) {
                        // folder: no song path
                        showPopup(mContext, v, FLAG_PLAY_FOLDER, item.getAbsolutePath(), null);
                    } else {
                        // file: parent folder and song path
                        showPopup(mContext, v, position, item.getParent(), item.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rowView;
    }

    public void setArrayFiles(ArrayList<File> files) {
        mArrayFiles = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts mArrayFiles rather than the list handed to the superclass, so after setArrayFiles
        // the count follows the new list.
        return mArrayFiles.size();
    }

    @Override
    public File getItem(int position) {
        try {
            return mArrayFiles.get(position);
        } catch (Exception e) {
            // An out-of-range position returns the first file instead; for example, position 5 in
            // a 3-file list yields file 0. With an empty list this get throws as well.
            return mArrayFiles.get(0);
        }
    }

    public void showPopup(Context context, View sender, final int itemPosition,
                          final String folderPath, final String songPath) {

        PopupMenu sortSubMenu = new PopupMenu(context, sender);
        sortSubMenu.getMenuInflater().inflate(R.menu.menu_folder_browser, sortSubMenu.getMenu());
        // A null songPath marks a folder row, so the song-only entries are hidden and the
        // remaining menu entries stay visible.
        if (songPath == null) {
            sortSubMenu.getMenu().findItem(R.id.action_add_to_queue).setVisible(false);
            sortSubMenu.getMenu().findItem(R.id.action_next_track).setVisible(false);
            sortSubMenu.getMenu().findItem(R.id.action_edit_song).setVisible(false);
            sortSubMenu.getMenu().findItem(R.id.action_edit_tags).setVisible(false);
            sortSubMenu.getMenu().findItem(R.id.action_set_as_default_ringtone).setVisible(false);
        }
        sortSubMenu
                .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            if (mListener != null)
                                mListener.onMenuItemClick(item.getItemId(), itemPosition, folderPath, songPath);
                            // Returning true marks the click as handled, even when no listener is
                            // registered or the listener throws.
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

        sortSubMenu.show();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Stays null until setOnMenuItemClickListener is called, and any menu click before then
     * reaches no one.
     */
    OnMenuItemClickListener mListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int menuID, int itemPosition, String folderPath, String songPath);
    }

}
