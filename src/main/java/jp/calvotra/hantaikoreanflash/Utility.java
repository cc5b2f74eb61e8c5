/*
 * Small helpers for showing a centred short toast and for reading a cursor column as a string.
 */
package jp.calvotra.hantaikoreanflash;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {
	public static void ShowMessageBox(Context cont, String msg) {
		Toast toast = Toast.makeText(cont, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static String GetColumnValue(Cursor cur, String ColumnName) {
		// Stays empty if the column lookup or read throws, so callers get "" instead of an
		// exception.
		String strValue = "";
		try {
			strValue = cur.getString(cur.getColumnIndex(ColumnName));
		} catch (Exception ex) {

		}
		return strValue;
	}
}
