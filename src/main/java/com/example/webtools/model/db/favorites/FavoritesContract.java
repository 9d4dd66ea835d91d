/*
 * Names the favorites table, which takes its columns from the shared song-list column set.
 */
package com.example.webtools.model.db.favorites;

import com.example.webtools.model.db.SongListColumns;

public class FavoritesContract {

    public class FavoritesEntry implements SongListColumns{
        public static final String TABLE_NAME = "favorites";
    }

}
