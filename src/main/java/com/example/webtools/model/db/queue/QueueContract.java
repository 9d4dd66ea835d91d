/*
 * Names the queue table, which takes its columns from the shared song-list column set.
 */
package com.example.webtools.model.db.queue;

import com.example.webtools.model.db.SongListColumns;

public class QueueContract {

	public QueueContract() {
	}

	public class QueueEntry implements SongListColumns {
		public static final String TABLE_NAME = "queue";
	}
}
