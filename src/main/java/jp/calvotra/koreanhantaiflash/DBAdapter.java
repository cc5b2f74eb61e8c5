/*
 * Reads the flashcard data from SQLite. An instance opens a writable database through the nested
 * SQLiteOpenHelper and runs raw queries for question and answer rows, returning cursors already
 * positioned on the first row. The db field is static, so open(), getValues and the helper's
 * getvalues all reassign one shared handle. getValues and getvalues open a database file directly
 * by path, read every row into a list, and close that handle again. The helper's onCreate builds
 * no tables, so each query relies on tables already present in the file.
 */
package jp.calvotra.koreanhantaiflash;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBAdapter {
	
	private static final int DATABASE_VERSION = 1;
    /**
     * SQLiteOpenHelper takes this name when it is constructed, so changing it later, as MainPage
     * does, affects only helpers created after the change.
     */
    public static String DATABASE_NAME = "jtpl.sqlite";
 
    private final Context context;
 
    /**
     * Static, so it is shared by every DBAdapter instance and by the nested helper's getvalues.
     */
    private static SQLiteDatabase db;
 
	private DatabaseHelper DBHelper;
	public DBAdapter(Context ctx)
    {
        context = ctx;
        DBHelper = new DatabaseHelper(context);
    }
	public DBAdapter open() throws SQLException
	{
		// getQuestion and getAnswer read db, so this (or another method that assigns db) must run
		// first.
		db = DBHelper.getWritableDatabase();
	     return this;
	}
	public void close()
	{
		DBHelper.close();
	}
	public Cursor getQuestion(int questionid) throws SQLException 
    {
         Cursor mCursor =
                 db.rawQuery("select * from question where id='"+questionid+"'",null);
         if (mCursor != null) 
         {
             // Lets callers read columns at once; on no matching row moveToFirst returns false, so
             // an empty cursor is returned and callers should check getCount first.
             mCursor.moveToFirst();
         }
         return mCursor;
     }
	
	public Cursor getAnswer(int questionid) throws SQLException 
    {
         Cursor mCursor =
                 db.rawQuery("select * from answer where question_id='"+questionid+"'",null);
         if (mCursor != null) 
         {
             mCursor.moveToFirst();
         }
         return mCursor;
     }
	
	  public ArrayList<String> getValues() {
			   ArrayList<String> values = new ArrayList<String>();
			   // Replaces the shared db with a handle opened by absolute path and closes it before
			   // returning, so the shared handle is left closed afterwards.
			   db = SQLiteDatabase.openDatabase("/data/data/jp.calvotra.koreanhantaiflash/databases/jtpl.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
			   Cursor cursor = db.rawQuery("SELECT text1 FROM tbltest ", null);
			   if (cursor.moveToFirst())
			   {
			      do 
			      {
			         values.add(cursor.getString(cursor.getColumnIndex("text1")));
			      } 
			      while (cursor.moveToNext());
			   }
			   cursor.close();
			   db.close();
			   return values;
			  }
	  
	
	public static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
	   {
	      // onUpgrade runs only when DATABASE_VERSION is raised above the version stored in the
	      // file.
	      super(context,DATABASE_NAME, null, DATABASE_VERSION);
	   }
	
	@Override
    public void onCreate(SQLiteDatabase db)
    {
	}
	
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
          // Delegates to the empty onCreate, so an upgrade leaves the schema untouched.
          onCreate(db);
    }
	
	public ArrayList<String> getvalues(String category) {
	  ArrayList<String> values = new ArrayList<String>();
	  // Opens the file named by MainPage.DB_NAME, for example jtpl1.sqlite, not the helper's own
	  // name, so the helper's construction-time name does not matter here.
	  db = SQLiteDatabase.openDatabase("/data/data/jp.calvotra.koreanhantaiflash/databases/"+MainPage.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	  // an unbound parameter is NULL, so a null category matches no rows
	  Cursor cursor = db.rawQuery("SELECT text_1,text_2,text_3 FROM tbltest where category=?",
	          category == null ? null : new String[] { category });
	  if (cursor.moveToFirst())
	  {
	     do 
	     {
	        // Each row adds three strings in order, so 4 matching rows give 12 entries and row k
	        // sits at indices 3k to 3k+2; board depends on this layout.
	        values.add(cursor.getString(cursor.getColumnIndex("text_1"))); 
	        values.add(cursor.getString(cursor.getColumnIndex("text_2")));
	        values.add(cursor.getString(cursor.getColumnIndex("text_3")));
	      } 
	     while (cursor.moveToNext());
	  }
	  cursor.close();
	  db.close();
	  return values;
	 }	 
    }
}
