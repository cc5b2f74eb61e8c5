/*
 * Static helpers: reading a cursor column as a string, returning an empty string when the read
 * throws, and showing a short toast centred on screen.
 */
package jp.calvotra.koreanhantaiflash;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility 
{
	public static String GetColumnValue(Cursor cur,String ColumnName)
	{
		String s = "";
		try
		{
			s = cur.getString(cur.getColumnIndex(ColumnName));	
		}
		catch(Exception ex)
		{}
		return s;
	}
	
	
	public static void ShowMessageBox(Context cont,String msg)
	{
		Toast toast= Toast.makeText(cont, 
                msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
