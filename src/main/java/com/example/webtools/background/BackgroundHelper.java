/*
 * Keeps a chosen background index in the app's default shared preferences and paints views from
 * it: setBackgroundIndentify writes the index and setViewBackground reads it back through
 * getBackroundIndentify.
 */
package com.example.webtools.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.webtools.R;

public class BackgroundHelper {
	public static final String KEY_BACKROUND = "key_background";
	/**
	 * Returns 0 when nothing has been stored yet, which setViewBackground maps to bg_1.
	 */
	public static int getBackroundIndentify(Context context) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
		return pre.getInt(KEY_BACKROUND, 0);
	}
	public static void setViewBackground(Context context, View view) {
		int index = getBackroundIndentify(context);
		switch (index) {
		case 0:
			view.setBackgroundResource(R.drawable.bg_1);
			break;
		case 1:
			view.setBackgroundResource(R.drawable.bg_2);
			break;
		case 2:
			view.setBackgroundResource(R.drawable.bg_3);
			break;
		case 3:
			view.setBackgroundResource(R.drawable.bg_4);
			break;

		// Any index outside 0 to 3, such as 7 or -1, falls back to bg_1.
		default:
			view.setBackgroundResource(R.drawable.bg_1);
			break;
		}
	}
	
	public static void setBackgroundIndentify(Context context, int indentify) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt(KEY_BACKROUND, indentify);
		// apply updates the in-memory preferences at once and writes to disk asynchronously, so a
		// read straight after sees the new index.
		editor.apply();
		
	}

}
