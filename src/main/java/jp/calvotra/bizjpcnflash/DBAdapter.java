/*
 * Gives the app SQLite access to prebuilt flashcard data. DatabaseHelper opens the file named by
 * DATABASE_NAME and creates no tables, so the content must come from a file copied in beforehand.
 * open must run before getQuestion or getAnswer, which use the static db that open sets. getValues
 * and the helper's getvalues instead open the file by absolute path, read one table into a list of
 * strings, close it, and replace the shared db field.
 */
package jp.calvotra.bizjpcnflash;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBAdapter {

	/**
	 * Read when a DatabaseHelper is constructed, so a new name applies only to helpers built
	 * afterwards.
	 */
	public static String DATABASE_NAME = "jtpl.sqlite";
	private final Context context;

	private static final int DATABASE_VERSION = 1;
	private DatabaseHelper DBHelper;
	/**
	 * Static, so it is shared by every DBAdapter and by DatabaseHelper.getvalues.
	 */
	private static SQLiteDatabase db;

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

	/**
	 * The returned cursor sits on the first match, or is empty when no row has that id; the caller
	 * must close it.
	 */
	public Cursor getQuestion(int questionid) throws SQLException {
		Cursor mCursor = db.rawQuery("select * from question where id='"
				+ questionid + "'", null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor getAnswer(int questionid) throws SQLException {
		Cursor mCursor = db.rawQuery("select * from answer where question_id='"+questionid+"'",null);
		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public ArrayList<String> getValues() {
		ArrayList<String> values = new ArrayList<String>();
		db = db.openDatabase("/data/data/jp.calvotra.bizjpcnflash/databases/jtpl.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
		Cursor cursor = db.rawQuery("SELECT text1 FROM tbltest ", null);
		if (cursor.moveToFirst()) {
			do {
				values.add(cursor.getString(cursor.getColumnIndex("text1")));
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return values;

	}

	public static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// onCreate is empty, so a version change leaves the file's tables as they are.
			onCreate(db);
		}

		// Each row of the category adds its three texts in order to the list
		public ArrayList<String> getvalues(String category) {
			ArrayList<String> values = new ArrayList<String>();
			db = db.openDatabase("/data/data/jp.calvotra.bizjpcnflash/databases/"+MainPage.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			
			Cursor cursor = db.rawQuery("SELECT text_1,text_2,text_3 FROM tbltest where category=?", new String[] { category });
			if (cursor.moveToFirst()) {
				do {
					values.add(cursor.getString(cursor.getColumnIndex("text_1")));
					values.add(cursor.getString(cursor.getColumnIndex("text_2")));
					values.add(cursor.getString(cursor.getColumnIndex("text_3")));
				} while (cursor.moveToNext());

			}
			cursor.close();
			db.close();
			return values;
		}
	}
}
