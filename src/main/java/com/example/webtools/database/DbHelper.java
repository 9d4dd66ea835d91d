/*
 * Stores radio streams in one SQLite table whose rows hold an autoincrement id, a display name in
 * the type column, the stream URL and a 0/1 favourite flag. The first time the database is opened,
 * onCreate builds the table and seeds it through addDefaultData and addMultiStreamObject, using
 * the database that is being created. Most public methods open the database through
 * getWritableDatabase. Updates, deletes and the single-stream favourite check all find rows by
 * URL. The readers turn rows into StreamObject lists by column position.
 */
package com.example.webtools.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.webtools.model.StreamObject;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
	/**
	 * Raising this above the installed version makes onUpgrade run on the next open, which drops
	 * the table and seeds it again.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "stream_manager";
	private static final String TABLE_STREAM = "table_stream";
	private static final String KEY_ID = "id";
	/**
	 * The column named type holds the stream's display name, since the add and update methods
	 * store getName in it.
	 */
	private static final String KEY_TYPE = "type";
	private static final String KEY_URL_STREAM = "url_stream";
	/**
	 * The create statement makes this column NOT NULL, so every insert in this class supplies 0
	 * for it.
	 */
	private static final String KEY_FAVOURITES = "key_favourites";

	public DbHelper(Context context) {
		// The null cursor factory gives default cursors; the helper opens the file only when
		// getWritableDatabase is first called.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_STREAM_TABLE);
		// Seeding goes through the db parameter because calling getWritableDatabase while the
		// helper is still creating the database fails with a recursive-call error.
		addDefaultData(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STREAM);

		// Reusing onCreate means an upgrade discards user-added streams and favourite flags and
		// restores only the default list.
		onCreate(db);
	}

	// Creating Tables
	private static final String CREATE_STREAM_TABLE = "CREATE TABLE "
			+ TABLE_STREAM + "(" + KEY_ID + " INTEGER PRIMARY KEY  "
			+ "AUTOINCREMENT  NOT NULL," + KEY_TYPE + " TEXT," + KEY_URL_STREAM
			+ " TEXT, " + KEY_FAVOURITES + " INTERGER NOT NULL" + ")";

	/***
	 * add StreamObject
	 */
	public void addStreamObject(StreamObject object) {
		// On the very first call this creates the file and runs onCreate, so the default rows
		// exist before the new row is added.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TYPE, object.getName());
		values.put(KEY_URL_STREAM, object.getUrlStream());
		// New streams always start as not favourite; updateFavouritesStream is what sets the flag
		// later.
		values.put(KEY_FAVOURITES, 0);
		
		// The URL has no unique constraint, so adding a URL that is already stored creates a
		// second row, and later URL-keyed updates and deletes hit both rows. insert returns -1 on
		// failure rather than throwing, and that result is not used here.
		db.insert(TABLE_STREAM, null, values);
		db.close();
	}

	/***
	 * get All stream from database
	 */
	public ArrayList<StreamObject> getAllStream() {
		ArrayList<StreamObject> streamObjects = new ArrayList<StreamObject>();

		// SELECT * returns the columns in creation order: id, type, url_stream, key_favourites.
		String selectQuery = "SELECT  * FROM " + TABLE_STREAM;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// An empty table makes moveToFirst return false, so the result is an empty list, never
		// null.
		if (cursor.moveToFirst()) {
			do {
				StreamObject streamObj = new StreamObject();
				// Indexes 1 to 3 depend on that column order; index 0, the id, is never read, so
				// returned objects carry no row id.
				streamObj.setName(cursor.getString(1));
				streamObj.setUrlStream(cursor.getString(2));
				streamObj.setFavourites(cursor.getInt(3));
				streamObjects.add(streamObj);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return streamObjects;

	}
	
	/***
	 * get All stream favourites from database
	 */
	public ArrayList<StreamObject> getAllFavouritesStream() {
		ArrayList<StreamObject> streamObjects = new ArrayList<StreamObject>();

		
		// The flag is compared as text, so a stored 1 becomes '1' and is included while 0 is
		// excluded; any other nonzero value would also be included.
		String selectQuery = "SELECT  * FROM " + TABLE_STREAM + " WHERE " + KEY_FAVOURITES + " NOT LIKE '0'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// Rows are mapped with the same column indexes as in getAllStream.
		if (cursor.moveToFirst()) {
			do {
				StreamObject streamObj = new StreamObject();
				streamObj.setName(cursor.getString(1));
				streamObj.setUrlStream(cursor.getString(2));
				streamObj.setFavourites(cursor.getInt(3));
				streamObjects.add(streamObj);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return streamObjects;

	}

	/**
	 * Rows are matched by URL rather than id, so the URL acts as the key: every row with that URL
	 * gets the new name, keeps its favourite flag, and the return value is how many rows changed.
	 */
	public int updateStream(StreamObject streamObject) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TYPE, streamObject.getName());
		// Putting the URL leaves it unchanged, because it equals the value matched in the where
		// clause.
		values.put(KEY_URL_STREAM, streamObject.getUrlStream());

		// updating row
		return db.update(TABLE_STREAM, values, KEY_URL_STREAM + " = ?",
				new String[] { String.valueOf(streamObject.getUrlStream()) });
	}

	/**
	 * Removes every row whose URL equals the object's URL exactly, duplicates included; the name
	 * plays no part, and a URL with no row deletes nothing without raising an error.
	 */
	public void deleteStream(StreamObject streamObject) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_STREAM, KEY_URL_STREAM + " = ?",
				new String[] { String.valueOf(streamObject.getUrlStream()) });
		db.close();
	}
	
	/**
	 * add using the given database, without closing it
	 */
	public void addMultiStreamObject(SQLiteDatabase db, StreamObject streamObject) {
		// addDefaultData calls this with the database handed to onCreate, so it must neither open
		// nor close a database itself; the flag starts at 0, as in addStreamObject.
		ContentValues values = new ContentValues();
		values.put(KEY_TYPE, streamObject.getName());
		values.put(KEY_URL_STREAM, streamObject.getUrlStream());
		values.put(KEY_FAVOURITES, 0);
		db.insert(TABLE_STREAM, null, values);
	}
	
	/**
	 * search based on name or url stream
	 * @param key
	 */
	public ArrayList<StreamObject> search (String key) {
		ArrayList<StreamObject> streamObjects = new ArrayList<StreamObject>();
		// The placeholders keep the key out of the SQL text, but a % or _ inside the key still
		// acts as a LIKE wildcard.
		String selectQuery = "SELECT  * FROM " + TABLE_STREAM + " WHERE " + KEY_TYPE + " LIKE ? OR " + KEY_URL_STREAM + " LIKE ?";
		SQLiteDatabase db = this.getWritableDatabase();
		// Wrapping the key in % on both sides matches it anywhere. For example, "fm" finds "Blue
		// FM" because SQLite's LIKE ignores ASCII case by default. An empty key becomes "%%",
		// which matches every row whose name or URL is not null.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + key + "%", "%" + key + "%" });

		if (cursor.moveToFirst()) {
			do {
				StreamObject streamObj = new StreamObject();
				streamObj.setName(cursor.getString(1));
				streamObj.setUrlStream(cursor.getString(2));
				streamObj.setFavourites(cursor.getInt(3));
				streamObjects.add(streamObj);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return streamObjects;
	}
	
	/**
	 * update favourites
	 * @param urlStream
	 * @param isFavourites
	 */
	
	public int updateFavouritesStream(String urlStream, boolean isFavourites) {
		// Returns the number of rows changed: 0 if the URL is not stored, and more than 1 if the
		// URL appears in several rows.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// true stores 1 and false stores 0; only the favourite column is written, and the name and
		// URL stay as they are.
		if (isFavourites) 		
			values.put(KEY_FAVOURITES, 1);
		else 
			values.put(KEY_FAVOURITES, 0);

		// updating row
		return db.update(TABLE_STREAM, values, KEY_URL_STREAM + " = ?",
				new String[] { String.valueOf(urlStream) });
	}
	
	/**
	 * check favoutites stream
	 * @param urlStream
	 */
	public boolean isFavouritesStream(String urlStream) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Several rows can share a URL, so the loop checks each one until it finds a positive
		// flag.
		String selectQuery = "SELECT  * FROM " + TABLE_STREAM + " WHERE " + KEY_URL_STREAM + " = ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(urlStream) });
		if (cursor.moveToFirst()) {
			do {
				// Column 3 is the favourite flag; the cursor is closed before this early return so
				// that both exits release it.
				if (cursor.getInt(3) > 0) {
					Log.d("check favour", cursor.getInt(3)+"");
					cursor.close();
					return true;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		// A URL with no rows, or whose rows all have flag 0, gives false.
		return false;

	}
	
	// Seeds the table with the built-in list of radio streams
	private void addDefaultData(SQLiteDatabase db) {
		// Runs only from onCreate, when the database file is first created or after onUpgrade.
		// Each entry passes the URL first and the display name second. URLs are stored character
		// for character, trailing spaces included, so URL lookups must match them exactly.
		addMultiStreamObject(db , new StreamObject(
				"http://62.204.158.5:8081/live", "Radio 999"));

		addMultiStreamObject(db , new StreamObject(
				"http://live.m2stream.fr/m2hit-128.mp3", "M2 HIT"));

		addMultiStreamObject(db , new StreamObject(
				"http://193.108.24.21:8000/fresh", "Radio Fresh"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-fresh-hd.mp3 ",
				"Kronehit Fresh"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-charts.mp3 ",
				"Kronehit Charts"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-hd.mp3", "Kronehit Digital"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast-qmusic.cdp.triple-it.nl:80/Qmusic_nl_live_32.aac",
				"Q-Music"));

		addMultiStreamObject(db , new StreamObject(
				"http://mainstream.radioagora.pl/bluefm.ogg", "Blue FM"));

		addMultiStreamObject(db , new StreamObject(
				"http://onair.100fmlive.dk:80/100fm_live.mp3", "Radio 100FM"));

		addMultiStreamObject(db , new StreamObject("http://94.136.28.10:8000/liferadio",
				"Life Radio"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe4.infomaniak.ch:80/energy90s-high.mp3 ",
				"Energy 90s"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.hotmixradio.fm/hotmixradio-80-128.mp3",
				"HotmixRadio 80"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.hotmixradio.fm/hotmixradio-90-128.mp3",
				"HotmixRadio 90"));

		addMultiStreamObject(db , new StreamObject(
				"http://nostalgie90.ice.infomaniak.ch/nostalgie90-128.mp3",
				"Nostalgie 90"));

		addMultiStreamObject(db , new StreamObject(
				"http://webradio.antennevorarlberg.at:80/80er", "Country 80's"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast.skyrock.net/s/natio_mp3_64k?tvr_name=yourplayer&tvr_section1=64",
				"Radio Laser"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe9.infomaniak.ch:80/generationfm-slowjam-high.mp3",
				"Generations R&B Soul"));

		addMultiStreamObject(db , new StreamObject(
				"http://stream.kissfm.de/kissfm-rnb/mp3-128/internetradio/ ",
				"Kissfm RnB"));

		addMultiStreamObject(db , new StreamObject(
				"http://stream.kissfm.de/kissfm-raps/mp3-128/internetradio/",
				"Kissfm Rap"));

		addMultiStreamObject(db , new StreamObject(
				"http://31.192.216.8:8000/rmf_hip_hop ", "RMF Hip Hop"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe10.infomaniak.ch:80/generationfm-underground-high.mp3",
				"Generations Rap USA"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe10.infomaniak.ch:80/generationfm-rap-high.mp3",
				"Generations Rap FR"));

		addMultiStreamObject(db , new StreamObject(
				"http://audiostream.rtl.be/contactrnb", "Radio Contact RnB"));

		addMultiStreamObject(db , new StreamObject("http://91.121.223.159:8000/move",
				"Move FM"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-black.mp3", "Kronehit Black"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe1.infomaniak.ch:80/energydance-high.mp3",
				"Energy Dance"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/parisonedeeper?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"Paris-One Deeper"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/parisonereverse?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"Paris-One Reverse"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/parisoneclub?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"Paris-One Club"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/parisonedance?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"Paris-One Dance"));

		addMultiStreamObject(db , new StreamObject("http://radiofg.impek.com/ufg.mp3",
				"Radio FG Deep Dance"));

		addMultiStreamObject(db , new StreamObject("http://tuner.pulsfm.de:80",
				"Dance/Techno music"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast6.play.cz:80/dance-radio128.mp3", "Dance Radio"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.hotmixradio.fm/hotmixradio-dance-128.mp3",
				"Dance/Techno music - HotmixRadio Dance"));

		addMultiStreamObject(db , new StreamObject("http://live.radiodeejay.hr:7002/stream",
				"Dance/Techno music - Radio Deejay"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-clubland.mp3",
				"Dance/Techno music - Kronehit Club"));

		addMultiStreamObject(db , new StreamObject(
				"http://raj.krone.at:80/kronehit-dance.mp3",
				"Dance/Techno music - Kronehit Dance"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.hotmixradio.fm/hotmixradio-rock-128.mp3",
				"HotmixRadio Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://mp3.ffh.de/ffhchannels/hqrock.aac", "FFH Digital Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe9.infomaniak.ch:80/ouifm-high.mp3",
				"Quifm - Classic Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe4.infomaniak.ch:80/wr-lesclassiquesdeclassic-128.mp3",
				"Rock / Classic Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://webradio.antennevorarlberg.at:80/classicrock",
				"Rock / Classic Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://icy-e-01-cr.sharp-stream.com:80/tcnation.mp3",
				"Alternative Rock"));

		// Names may repeat, as with the earlier Alternative Rock entry; rows are told apart only
		// by URL.
		addMultiStreamObject(db , new StreamObject("http://rs8.stream24.net/stream",
				"Alternative Rock"));

		addMultiStreamObject(db , new StreamObject(
				"http://mp3.ffh.de/ffhchannels/hqlounge.mp3", "FFH Digital Lounge"));

		addMultiStreamObject(db , new StreamObject(
				"http://media-sov.musicradio.com:80/ChillMP3",
				"Chillout, Lounge and Ambient Music - England"));

		addMultiStreamObject(db , new StreamObject(
				"http://webradio.antennevorarlberg.at:80/lounge",
				"Chillout, Lounge and Ambient Music"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe12.infomaniak.ch:80/jazz-wr04-128.mp3",
				"Jazz Radio Electro Swing"));

		addMultiStreamObject(db , new StreamObject(
				"http://icepe8.infomaniak.ch:80/jazzradio-high.mp3", "Jazz FM - France"));

		addMultiStreamObject(db , new StreamObject(
				"http://adsi-e-02-boh.sharp-stream.com/jazzfmmobile.mp3",
				"Jazz FM - England"));

		addMultiStreamObject(db , new StreamObject("http://46.10.150.123:80/jazz-fm.mp3",
				"Jazz FM - Bulgaria"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast.omroep.nl:80/radio4-bb-mp3",
				"Classic FM - Netherlands"));

		addMultiStreamObject(db , new StreamObject(
				"http://media-sov.musicradio.com:80/ClassicFMMP3",
				"Classic FM - England"));

		addMultiStreamObject(db , new StreamObject("http://46.10.150.123:80/classic-fm.mp3",
				"Classic FM"));

		addMultiStreamObject(db , new StreamObject(
				"http://mp3.ffh.de/ffhchannels/hqspezial1.mp3 ",
				"R.SA Weihnachtsradio"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/HappyChristmasradio?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"Happy Christmas Radio"));

		addMultiStreamObject(db , new StreamObject("http://uk2.internet-radio.com:31491/",
				"Ambient Radio .org"));

		addMultiStreamObject(db , new StreamObject("http://uk1.internet-radio.com:8004/",
				"New Hits Of Bollywood"));

		addMultiStreamObject(db , new StreamObject(
				"http://airspectrum.cdnstream1.com:8114/1648_128",
				"Easy Hits Florida "));

		addMultiStreamObject(db , new StreamObject("http://us2.internet-radio.com:8191/",
				"Classic Rock Miami HD"));

		addMultiStreamObject(db , new StreamObject(
				"http://pulseedm.cdnstream1.com:8124/1373_128",
				"PulseEDM Dance Music Radio"));

		addMultiStreamObject(db , new StreamObject("http://stream.uzic.ch:9010/ ",
				"TECHNO-MINIMAL"));

		addMultiStreamObject(db , new StreamObject("http://us1.internet-radio.com:8105/",
				"Classic Rock Florida - SHE Radio"));
		addMultiStreamObject(db , new StreamObject(
				"http://streaming.mramedia.com:8000/hardrock",
				"Hard Rock FM Jakarta"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast.omroep.nl/funx-slowjamz-bb-mp3", "FunX Slow Jamz"));

		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR07.mp3",
				"Sky Radio Lounge"));

		addMultiStreamObject(db , new StreamObject(
				"http://19333.live.streamtheworld.com/WEB10_MP3_SC?",
				"Slam! Non-Stop"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/AMERICANTOP40?lang=vi%2cen-US%3bq%3d0.8%2cen%3bq%3d0.6",
				"American Top40 - Only top40 today!!!!"));

		addMultiStreamObject(db , new StreamObject(
				"http://streaming.radionomy.com/-Pophits", "Hits by Music Power"));

		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR05.mp3",
				"Sky Radio 90's"));

		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR03.mp3 ",
				"Sky Radio LoveSongs"));
		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR02.mp3",
				"Sky Radio SummerHits"));
		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR01.mp3",
				"Sky Radio Hits"));
		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR08.mp3",
				"Sky Radio Christmas"));

		addMultiStreamObject(db , new StreamObject(
				"http://icecast-qmusic.cdp.triple-it.nl/Qmusic_nl_live_96.mp3",
				"Q-music"));

		addMultiStreamObject(db , new StreamObject(
				"http://mediaserv30.live-streams.nl:8086/", "Hi On Line Radio-Pop"));

		addMultiStreamObject(db , new StreamObject(
				"http://mediaserv33.live-streams.nl:8034/", "Hi On Line Radio-Latin"));

		addMultiStreamObject(db , new StreamObject(
				"http://live.icecast.kpnstreaming.nl/skyradiolive-SRGSTR09.mp3",
				"HitRadio Veronica"));

		addMultiStreamObject(db , new StreamObject("http://icecast.omroep.nl/funx-hiphop-bb-mp3","FunX HipHop "));
		
		addMultiStreamObject(db , new StreamObject("http://icecast.omroep.nl/funx-dance-bb-mp3","FunX Dance"));
		
		addMultiStreamObject(db , new StreamObject("http://icecast.omroep.nl/3fm-bb-mp3","3FM"));
		
		addMultiStreamObject(db , new StreamObject("http://icecast.omroep.nl/radio1-bb-mp3","Radio 1"));
		
		// The same URL was seeded earlier as Chillout, Lounge and Ambient Music - England, so the
		// table holds two rows for it, and favouriting or deleting either one affects both.
		addMultiStreamObject(db , new StreamObject("http://media-sov.musicradio.com:80/ChillMP3",
				"Chillout / lounge music"));
		
		addMultiStreamObject(db , new StreamObject("http://media-sov.musicradio.com:80/CapitalLiverpoolMP3",
				"Capital FM Liverpool-Top 40"));
		
		addMultiStreamObject(db , new StreamObject("http://media-sov.musicradio.com:80/CapitalMP3",
				"Capital FM - Top 40"));
		
		addMultiStreamObject(db , new StreamObject("http://icecast.commedia.org.uk:8000/bangradio.mp3",
				"BANG Radio - RnB/HipHop"));

		// This URL ends with two spaces, and they become part of the stored key.
		addMultiStreamObject(db , new StreamObject("http://media-sov.musicradio.com:80/ArrowMP3  ",
				"The Arrow - Adult Rock"));

		addMultiStreamObject(db , new StreamObject("http://icy-e-01-cr.sharp-stream.com:80/3fmhigh.mp3",
				"3FM - Adult Contemporary"));
		
		addMultiStreamObject(db , new StreamObject("http://listen.1brightonfm.co.uk:10000/obfm_mp3",
				"Brighton FM - Varied music programmes"));

		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_asianet_mf_p",
				"BBC Asian Network - Asian programming"));
		
		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio5live_mf_p",
				"BBC 5 Live-News/Talk/Sport"));
		
		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio5extra_mf_p",
				"BBC 5 Live Sports Extra-Sport"));

		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio4extra_mf_p ",
				"BBC Radio 4 Extra-Comedy/Drama/Features"));

		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio4fm_mf_p",
				"BBC Radio 4-News/Feature programming"));

		// This name begins with a space, which is stored as is; search still finds it because the
		// pattern is wrapped in %.
		addMultiStreamObject(db , new StreamObject(
				"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio1_mf_p",
				" BBC Radio 1-Top 40/Dance"));
		
	}
	
}
