/*
 * Two small helpers. GetColumnValue reads a cursor column as a string and returns an empty string
 * if the lookup or read throws; ShowMessageBox shows a short toast centred on screen.
 */
package jp.calvotra.bizjpcnflash;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {

	public static String GetColumnValue(Cursor cur, String ColumnName) {

		String Value = "";
		try {
			Value = cur.getString(cur.getColumnIndex(ColumnName));
		} catch (Exception e) {
		}
		return Value;

	}

	public static void ShowMessageBox(Context cont, String msg) {

		Toast toast = Toast.makeText(cont, msg, Toast.LENGTH_SHORT);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
