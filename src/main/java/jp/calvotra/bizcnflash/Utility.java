/*
 * Static helpers: ShowMessageBox shows a short toast centred on screen, and GetColumnValue reads a
 * named column of the cursor's current row, returning the empty string if that read throws.
 */
package jp.calvotra.bizcnflash;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {

	
	public static void ShowMessageBox(Context cont,String msg) {
		Toast toast = Toast.makeText(cont, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	
	
	public static String GetColumnValue(Cursor cur, String ColumnName)
	{
		String columnvalue="";
		try {
			columnvalue = (cur.getString(cur.getColumnIndex(ColumnName)));
		
		} 
		catch(Exception e) {
			
		}
		return columnvalue;
	}
}
