package jp.calvotra.koreanhantaiflash;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class importdatabase 
{
	 /**
	  * Copies MainPage.databaseInputStream1 to databases/MainPage.DB_NAME; both must be set before
	  * the call. Failures are printed, not thrown.
	  */
	 public static void copyDataBase()  {
			try (InputStream myInput = MainPage.databaseInputStream1;
								// Open the empty db as the output stream
								OutputStream myOutput = new FileOutputStream("/data/data/jp.calvotra.koreanhantaiflash/databases/"+MainPage.DB_NAME)) {
								// transfer bytes from the inputfile to the outputfile
								byte[] buffer = new byte[1024];
								int length;
								// read returns -1 at end of stream, which ends the loop.
								while ((length = myInput.read(buffer)) > 0) {
									myOutput.write(buffer, 0, length);
								}
								// The try closes both streams, also when a read or write fails
								myOutput.flush();
			} catch (Exception e) {
				e.printStackTrace();
				}
}

}
