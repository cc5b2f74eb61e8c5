/*
 * Reads the flashcard SQLite databases that the app copies from its assets. An instance wraps a
 * SQLiteOpenHelper whose open() and close() create and release the helper's database. The query
 * methods share the static db handle. getvalues and getValues each open a file by path under the
 * app's databases directory, read every row into a flat list of strings and close it. getQuestion
 * and getAnswer read through the handle that open() last stored, so open() must run first.
 */
package jp.calvotra.hantaikoreanflash;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBAdapter
{
	/**
	 * Shared by all instances and by the nested helper, and replaced each time a query method
	 * opens a file by path.
	 */
	private static  SQLiteDatabase db;
	private final Context context;
	private   DatabaseHelper DBHelper;
	private static final int DATABASE_VERSION = 1;
	/**
	 * Read when a DatabaseHelper is built, so a change here only affects helpers constructed
	 * afterwards.
	 */
	public static  String DATABASE_NAME = "jtpl.sqlite";

	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// The schema comes with the database copied from the assets.
		}

		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
				final int newVersion) 
		{
			// onCreate does nothing, so an upgrade leaves the copied schema as it is.
			onCreate(db);
		}
		/**
		 * Returns three strings per row in text_1, text_2, text_3 order, so row n fills indices 3n
		 * to 3n+2 and callers step through the list in threes.
		 */
		public ArrayList<String> getvalues(String category) {
			ArrayList<String> labels = new ArrayList<String>();

			DBAdapter.db = db;
			// Opens the file named by MainPage.DB_NAME, so that name must be set before this runs.
			DBAdapter.db = SQLiteDatabase.openDatabase( "/data/data/jp.calvotra.hantaikoreanflash/databases/"+(MainPage.DB_NAME), null, SQLiteDatabase.OPEN_READWRITE);

			String selectQuery = "SELECT text_1,text_2,text_3 FROM tbltest where category=CAST(? AS INTEGER)";

			// An unbound parameter is NULL, so a null category matches no rows
			Cursor cursor = db.rawQuery(selectQuery, category == null ? null : new String[] { category });
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					labels.add(cursor.getString(cursor
							.getColumnIndex("text_1")));
					labels.add(cursor.getString(cursor
							.getColumnIndex("text_2")));
					labels.add(cursor.getString(cursor
							.getColumnIndex("text_3")));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			// returning lables
			return labels;
		}
	
	}
	
	//---opens the database---
			public DBAdapter open() throws SQLException 
			{
				
				db = DBHelper.getWritableDatabase();
				return this;
			}
			
	//---closes the database---	
			public void close() 
			{
				DBHelper.close();
			}
			public Cursor getQuestion(int questionid) throws SQLException 
			{  
				 
				Cursor mCursor =
						db.rawQuery("select * from question where id='"+questionid+"'", null);
			// Positions the cursor on its first row so callers can read columns straight away.
			if (mCursor != null) 
			{
			mCursor.moveToFirst();
			}
			return mCursor;
			}
			public Cursor getAnswer(int questionid) throws SQLException 
			{  
				 
				Cursor mCursor =
						db.rawQuery("select * from answer where question_id='"+questionid+"'", null);
			if (mCursor != null) 
			{
			mCursor.moveToFirst();
			}
			return mCursor;
			}

			public ArrayList<String> getValues() {
				ArrayList<String> labels = new ArrayList<String>();

				db = DBAdapter.db;
				// Always opens jtpl.sqlite, whatever MainPage.DB_NAME holds.
				db = SQLiteDatabase.openDatabase( "/data/data/jp.calvotra.hantaikoreanflash/databases/jtpl.sqlite", null, SQLiteDatabase.OPEN_READWRITE);

				String selectQuery = "SELECT text1 FROM tbltest ";

				Cursor cursor = db.rawQuery(selectQuery, null);

				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						labels.add(cursor.getString(cursor
								.getColumnIndex("text1")));
					} while (cursor.moveToNext());
				}
				cursor.close();
				db.close();

				// returning lables
				return labels;
			}

	
	
	
}
