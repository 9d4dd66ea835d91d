/*
 * Column names shared by song-list tables. Each implementing contract also inherits _ID and _COUNT
 * from BaseColumns, so a table only declares its own TABLE_NAME.
 */
package com.example.webtools.model.db;

import android.provider.BaseColumns;

public interface SongListColumns extends BaseColumns {
	public static final String COLUMN_NAME_TITLE = "title";
	public static final String COLUMN_NAME_ARTIST = "artist";
	public static final String COLUMN_NAME_ALBUM = "album";
	public static final String COLUMN_NAME_ALBUM_ID = "album_id";
	public static final String COLUMN_NAME_GENRE = "genre";
	/**
	 * The track number is stored under the column "number".
	 */
	public static final String COLUMN_NAME_TRACK_NUMBER = "number";
	public static final String COLUMN_NAME_DURATION = "duration";
	public static final String COLUMN_NAME_SONG_ID = "song_id";
}
