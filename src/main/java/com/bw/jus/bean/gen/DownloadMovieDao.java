/*
 * Keeps downloaded-movie records in one SQLite table keyed by id. insertOrReplace writes a whole
 * record, exists checks for an id, and loadAll reads every row back with the newest first.
 */
package com.bw.jus.bean.gen;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;
import com.ralrenia.cache.bean.DownloadMovie;

import java.util.*;
public class DownloadMovieDao extends SQLiteOpenHelper {
	public DownloadMovieDao(Context context) {
		// Database file name and schema version 1; onUpgrade is empty, so raising this number
		// leaves an existing table as it was.
		super(context, "download_movie.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE download_movie (id TEXT PRIMARY KEY, url TEXT, title TEXT, picture TEXT, duration TEXT, task_id INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertOrReplace(DownloadMovie movie) {
		ContentValues values = new ContentValues();
		values.put("id", movie.id);
		values.put("url", movie.url);
		values.put("title", movie.title);
		values.put("picture", movie.picture);
		values.put("duration", movie.duration);
		values.put("task_id", movie.taskId);
		// CONFLICT_REPLACE deletes a row with the same id and inserts the new one, which gets a
		// new rowid and so moves to the front of loadAll's order.
		getWritableDatabase().insertWithOnConflict("download_movie", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public boolean exists(String id) {
		// The id is bound as a query argument. try-with-resources closes the cursor. A first row
		// exists only when the id is stored.
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM download_movie WHERE id = ?", new String[]{id})) {
			return cursor.moveToFirst();
		}
	}

	public List<DownloadMovie> loadAll() {
		List<DownloadMovie> list = new ArrayList<>();
		// Ordering by rowid DESC returns the most recently inserted or replaced record first.
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, url, title, picture, duration, task_id FROM download_movie ORDER BY rowid DESC", null)) {
			while (cursor.moveToNext()) {
				DownloadMovie movie = new DownloadMovie();
				movie.id = cursor.getString(0);
				movie.url = cursor.getString(1);
				movie.title = cursor.getString(2);
				movie.picture = cursor.getString(3);
				movie.duration = cursor.getString(4);
				movie.taskId = cursor.getLong(5);
				list.add(movie);
			}
		}
		return list;
	}
}
