package jp.calvotra.bizjpcnflash;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Both MainPage.DB_NAME and MainPage.databaseInputStream1 must be set before calling this.
 */
public class importdatabase {
	public static void copyDataBase() {
		try {
	
				OutputStream databaseOutputStream = new FileOutputStream("/data/data/jp.calvotra.bizjpcnflash/databases/"+MainPage.DB_NAME);
	
				// small 1k chunks
				byte[] buffer = new byte[1024];
				int bytesRead;
	
				// read returns -1 at end of stream, which ends the loop.
				while ((bytesRead = MainPage.databaseInputStream1.read(buffer)) > 0) {
					databaseOutputStream.write(buffer, 0, bytesRead);
				}
	
				MainPage.databaseInputStream1.close();
	
				// Flushed before close so the whole file is written before it is opened.
				databaseOutputStream.flush();
				databaseOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		
	}
}
