package jp.calvotra.bizjpcnflash;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Both MainPage.DB_NAME and MainPage.databaseInputStream1 must be set before calling this.
 */
public class importdatabase {
	public static void copyDataBase() {
		try (InputStream databaseInputStream = MainPage.databaseInputStream1;
				OutputStream databaseOutputStream = new FileOutputStream("/data/data/jp.calvotra.bizjpcnflash/databases/"+MainPage.DB_NAME)) {
	
				// small 1k chunks
				byte[] buffer = new byte[1024];
				int bytesRead;
	
				// read returns -1 at end of stream, which ends the loop.
				while ((bytesRead = databaseInputStream.read(buffer)) > 0) {
					databaseOutputStream.write(buffer, 0, bytesRead);
				}
	
				// Flushed before the try closes both streams, which it also does when a read or write fails.
				databaseOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		
	}
}
