/*
 * Keeps one static, mutable database file name that any code may reassign.
 */
package jp.calvotra.bizcnflash;

/**
 * Holds the database file name; MainPage sets it beside MainPage.DB_NAME and
 * DBAdapter.DATABASE_NAME.
 */
public class DataBaseHelper {
	public static String DB_NAME = "";
}
