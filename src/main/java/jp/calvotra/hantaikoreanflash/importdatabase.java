/*
 * Copies the asset stream in MainPage.databaseInputStream1 into the databases directory under
 * MainPage.DB_NAME, 1024 bytes at a time.
 */
package jp.calvotra.hantaikoreanflash;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class importdatabase {
    public static void copyDataBase() {
        try (InputStream databaseInputStream = MainPage.databaseInputStream1;
                OutputStream databaseOutputStream = new FileOutputStream("/data/data/jp.calvotra.hantaikoreanflash/databases/" + (MainPage.DB_NAME))) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop, and length limits each write
            // to the bytes actually read.
            while ((length = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }

            // The try closes both streams, also when a read or write fails
            databaseOutputStream.flush();
        } catch (Exception ex) {
            // Failures are printed and swallowed, so the caller cannot tell whether the copy
            // finished.
            ex.printStackTrace();
        }
    }
}
