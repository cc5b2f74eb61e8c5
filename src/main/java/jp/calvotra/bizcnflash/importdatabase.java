package jp.calvotra.bizcnflash;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class importdatabase {
	/**
	 * Copies MainPage.databaseInputStream1 in 1024-byte chunks to databases/MainPage.DB_NAME.
	 * Errors are only printed.
	 */
	public static void copyDataBase() {

		try (InputStream databaseInputStreamtemp = MainPage.databaseInputStream1;
				OutputStream databaseOutputStream = new FileOutputStream("/data/data/"
					+ "jp.calvotra.bizcnflash"
					+ "/databases/" + MainPage.DB_NAME)) {

			// transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = databaseInputStreamtemp.read(buffer)) > 0) {
				databaseOutputStream.write(buffer, 0, length);
			}

			// The try closes both streams, also when a read or write fails
			databaseOutputStream.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
