/*
 * Runs the shared screen tests with this app's nine category titles. It also checks the app's own
 * database, copy and message helpers against files that makeDatabase builds.
 */
package jp.calvotra.bizcnflash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.Gravity;
import android.widget.Toast;

import jp.calvotra.FlashCardAppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class BizcnflashTest extends FlashCardAppTestBase {
	@Override
	protected String[] titles() {
		return new String[] { "ホテル勤務中国語", "レストラン勤務中国語", "商店勤務中国語", "ビジネス電話中国語", "ビジネス中国語一般", "面接の中国語", "運転手の中国語",
				"警察の中国語", "受付の中国語" };
	}

	@Test
	public void dbAdapterReadsQuestionAnswersAndValues() {
		makeDatabase("jtpl.sqlite");
		// The database name fields are static, so each test sets the one its call reads.
		DBAdapter.DATABASE_NAME = "jtpl.sqlite";
		DBAdapter dba = new DBAdapter(context).open();
		// The cursors are read without moving, so getQuestion and getAnswer return them on their
		// first row; question 2 has answers b and c.
		Cursor question = dba.getQuestion(2);
		assertEquals("q2", question.getString(1));
		Cursor answers = dba.getAnswer(2);
		assertEquals(2, answers.getCount());
		assertEquals("b", answers.getString(1));
		question.close();
		answers.close();
		dba.close();
		// getValues still answers after close, giving text1 of each tbltest row in order.
		assertEquals(Arrays.asList("v1", "v2"), dba.getValues());
	}

	@Test
	public void getvaluesGivesThreeTextsARowAndNothingForNoRows() {
		makeDatabase("jtpl.sqlite");
		MainPage.DB_NAME = "jtpl.sqlite";
		DBAdapter.DatabaseHelper helper = new DBAdapter.DatabaseHelper(context);
		// Rows flatten into one list, text_1 to text_3 for each row; a category with no rows gives
		// an empty list.
		assertEquals(Arrays.asList("x1", "y1", "z1", "x2", "y2", "z2"), helper.getvalues("1"));
		assertEquals(List.of(), helper.getvalues("5"));
	}

	@Test
	public void copyDataBaseCopiesTheStreamAndPrintsAFailure() throws Exception {
		// Makes sure the databases folder exists before the copy writes there.
		context.getDatabasePath("x").getParentFile().mkdirs();
		byte[] data = new byte[3000];
		Arrays.fill(data, (byte) 7);
		MainPage.DB_NAME = "copy.sqlite";
		MainPage.databaseInputStream1 = new ByteArrayInputStream(data);
		importdatabase.copyDataBase();
		assertArrayEquals(data, Files.readAllBytes(context.getDatabasePath("copy.sqlite").toPath()));
		MainPage.databaseInputStream1 = null;
		// With no stream, copyDataBase does not throw; it prints the NullPointerException to
		// stderr.
		assertTrue(printedBy(importdatabase::copyDataBase).contains("NullPointerException"));
	}

	@Test
	public void utilityReadsColumnsAndShowsCentredToast() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "text" });
		cursor.addRow(new Object[] { "v" });
		cursor.moveToFirst();
		assertEquals("v", Utility.GetColumnValue(cursor, "text"));
		// A missing column gives an empty string instead of an error.
		assertEquals("", Utility.GetColumnValue(cursor, "missing"));
		Utility.ShowMessageBox(context, "hi");
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, toast.getGravity());
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
	}
}
