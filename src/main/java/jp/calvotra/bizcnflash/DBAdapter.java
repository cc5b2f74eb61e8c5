/*
 * Reads rows from SQLite files in the app's databases directory. DBAdapter wraps a DatabaseHelper,
 * and open must run before getQuestion or getAnswer because both query the static db field that
 * open fills. getvalues and getValues instead open a file by full path, read every row into a list
 * and close that connection, which replaces the shared db handle, so open must be called again
 * before the cursor queries.
 */
package jp.calvotra.bizcnflash;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBAdapter {

	/**
	 * Read only when a DatabaseHelper is constructed, so changing it later affects only helpers
	 * built afterwards.
	 */
	public static String DATABASE_NAME = "jtpl.sqlite";
	private final Context context;
	private DatabaseHelper DBHelper;
	private static final int DATABASE_VERSION = 1;
	public static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {

			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		/**
		 * Creates no tables, so every table queried here must already exist in the file.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			onCreate(db);
		}

		public ArrayList<String> getvalues(String category) {
			ArrayList<String> values = new ArrayList<String>();
			// Opens the file named by MainPage.DB_NAME, so that must be set first.
			db = db.openDatabase(
					"/data/data/jp.calvotra.bizcnflash/databases/"
							+ MainPage.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			// The category string goes into the SQL as is and must match the category column, as
			// the "1" to "9" ids from MainActivity do.
			Cursor cur = db.rawQuery("SELECT text_1,text_2,text_3 FROM tbltest where category="+ category, null);
			if (cur.moveToFirst()) {
				do {
					// Each row adds three entries in column order, so the list holds three entries
					// per row and callers read it in triples.
					values.add(cur.getString(cur.getColumnIndex("text_1")));
					values.add(cur.getString(cur.getColumnIndex("text_2")));
					values.add(cur.getString(cur.getColumnIndex("text_3")));
				} while (cur.moveToNext());
			}
			cur.close();
			db.close();

			return values;
		}

	}

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	private static SQLiteDatabase db;

	public Cursor getQuestion(int questionid) throws SQLException {
		String query = "select * from question where id='" + questionid + "'";
		Cursor mCursor = db.rawQuery(query, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor getAnswer(int questionid) throws SQLException {
		String query = "select * from answer where question_id='" + questionid
				+ "'";
		Cursor mCursor = db.rawQuery(query, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public ArrayList<String> getValues() {
		ArrayList<String> values = new ArrayList<String>();

		db = db.openDatabase("/data/data/jp.calvotra.bizcnflash/databases/"
				+ "jtpl.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
		Cursor cur = db.rawQuery("SELECT text1 FROM tbltest ", null);
		if (cur.moveToFirst()) {
			do {
				values.add(cur.getString(cur.getColumnIndex("text1")));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();

		return values;
	}

}
