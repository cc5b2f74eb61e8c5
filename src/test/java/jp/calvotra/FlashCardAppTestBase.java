/*
 * Drives each app under Robolectric from its launch intent. MainPage copies the phrase database
 * and opens the category list; a list click finishes the list and opens the board. The board
 * reveals, turns and switches the mode of its cards, and returns to MainActivity. Purchase state
 * is read from the MyPrefs key nameKey and faked through the billing stub's static sets. Every
 * screen is reached by starting the intent the previous one asked for, so each test walks the
 * app's own chain.
 */
package jp.calvotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The screens that the four apps share, used as a person would, from the launcher on; each app's
 * test names the titles of its category list and adds the calls of its own classes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FlashCardAppTestBase {
	protected final Context context = RuntimeEnvironment.getApplication();
	protected final String pkg = context.getPackageName();
	/**
	 * Taken from the app's inapp_productid string, so the purchase checks follow each app's own
	 * product.
	 */
	final String productId = context.getString(id("inapp_productid", "string"));

	/**
	 * Titles in list order; its length is also the number of the last category.
	 */
	protected abstract String[] titles();

	/**
	 * Runs before every test. The old link is deleted because createSymbolicLink fails on an
	 * existing path, and the billing stub's static sets are emptied so that no purchase leaks from
	 * one test into the next.
	 */
	@Before
	public void linkDataDir() throws Exception {
		// the code names /data/data/<package>, as a phone does; here it is the test's data dir
		Path link = Paths.get("/data/data", pkg);
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, context.getDataDir().toPath());
		BillingProcessor.purchasedByTest.clear();
		BillingProcessor.purchaseRequests.clear();
	}

	@Test
	public void launcherStartsUnpaidAndPhrasebookCopiesDatabaseOnce() throws Exception {
		Activity mainPage = launch();
		assertEquals(pkg + ".MainPage", mainPage.getClass().getName());
		// A fresh launch writes "no" itself; purchaseFlag would give null if nameKey were unset.
		assertEquals("no", purchaseFlag());
		view(mainPage, "img_n1").performClick();
		File copied = new File("/data/data/" + pkg + "/databases/jtpl1.sqlite");
		try (InputStream asset = context.getAssets().open("jtpl1.sqlite")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied.toPath()));
		}
		Activity list = startNext(mainPage);
		ListView categories = view(list, "listcat");
		assertEquals(titles().length, categories.getCount());
		for (int n = 0; n < titles().length; n++) {
			assertEquals(titles()[n], categories.getItemAtPosition(n));
		}
		assertEquals(View.VISIBLE, view(list, "adView").getVisibility());
		assertEquals(View.VISIBLE, view(list, "addsubcat").getVisibility());

		// The copy's time is set to 0. If it is unchanged after a second click, the existing file
		// was not copied again, while the click still opens the list.
		copied.setLastModified(0);
		view(mainPage, "img_n1").performClick();
		assertEquals(0, copied.lastModified());
		assertEquals(list.getClass(), startNext(mainPage).getClass());
	}

	@Test
	public void titleOpensBoardWhoseCardsTurnAndWrap() throws Exception {
		int n = titles().length;
		Activity board = openBoard(n);
		// The board gets its category as a 1-based string: row n - 1 gives "n".
		assertEquals(String.valueOf(n), board.getIntent().getStringExtra("id"));
		assertEquals(View.VISIBLE, view(board, "adView").getVisibility());
		String[][] cards = cards(n);
		assertCard(board, cards[0], View.VISIBLE, View.INVISIBLE);
		TextView next = view(board, "next");
		// Before the touch, next has the colour it has again once it is disabled below; 0xff1f7bbe
		// appears only while it is enabled.
		assertEquals(0xff2a292e, ((ColorDrawable) next.getBackground()).getColor());

		touchCard(board);
		assertCard(board, cards[0], View.VISIBLE, View.VISIBLE);
		assertTrue(next.isEnabled() && next.isClickable());
		assertEquals(0xff1f7bbe, ((ColorDrawable) next.getBackground()).getColor());
		next.performClick();
		assertCard(board, cards[1], View.VISIBLE, View.INVISIBLE);
		assertTrue(!next.isEnabled() && !next.isClickable());
		assertEquals(0xff2a292e, ((ColorDrawable) next.getBackground()).getColor());
		// Example with 5 cards: next already showed index 1, and four more turns reach index 5,
		// which wraps to index 0.
		for (int card = 1; card < cards.length; card++) {
			turn(board, 1);
		}
		assertCard(board, cards[0], View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void menuSwitchesModeAtOnceAndForLaterCards() throws Exception {
		Activity board = openBoard(1);
		String[][] cards = cards(1);
		// A PopupMenu supplies a real Menu for the board to inflate into; its null anchor is never
		// shown here.
		Menu menu = new PopupMenu(board, null).getMenu();
		assertTrue(board.onCreateOptionsMenu(menu));
		board.onOptionsItemSelected(menu.findItem(id("menu_save", "id")));
		// menu_save changes the card already shown, not only later ones: the phrase is hidden and
		// the meaning shown.
		assertCard(board, cards[0], View.INVISIBLE, View.VISIBLE);
		touchCard(board);
		assertCard(board, cards[0], View.VISIBLE, View.VISIBLE);
		view(board, "next").performClick();
		assertCard(board, cards[1], View.INVISIBLE, View.VISIBLE);
		board.onOptionsItemSelected(menu.findItem(id("menu_bookmark", "id")));
		assertCard(board, cards[1], View.VISIBLE, View.INVISIBLE);
		turn(board, 1);
		// 2 % length wraps for a two-card category, where the expected card is index 0.
		assertCard(board, cards[2 % cards.length], View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void backButtonAndBackKeyReopenTheList() throws Exception {
		Activity board = openBoard(2);
		view(board, "back").performClick();
		assertTrue(board.isFinishing());
		assertEquals(pkg + ".MainActivity", startNext(board).getClass().getName());
		board = openBoard(2);
		board.onBackPressed();
		assertTrue(board.isFinishing());
		assertEquals(pkg + ".MainActivity", startNext(board).getClass().getName());
	}

	@Test
	public void removeAdsWhileUnpaidBuysNothing() throws Exception {
		Activity mainPage = launch();
		view(mainPage, "img_remove_ads").performClick();
		// The billing stub answers every purchase with an error, so the request is recorded but
		// the flag stays "no".
		assertEquals(productId, BillingProcessor.purchaseRequests.get(0));
		assertEquals("no", purchaseFlag());
	}

	@Test
	public void boughtProductStoresYesAndHidesAds() throws Exception {
		Activity mainPage = launch();
		BillingProcessor.purchasedByTest.add(productId);
		view(mainPage, "img_remove_ads").performClick();
		assertEquals("Already purchased", ShadowToast.getTextOfLatestToast());
		assertEquals("yes", purchaseFlag());
		// Resetting the flag to "no" makes the next check prove that onProductPurchased itself
		// writes "yes".
		context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("nameKey", "no").commit();
		((BillingProcessor.IBillingHandler) mainPage).onProductPurchased(productId, null);
		assertEquals("yes", purchaseFlag());

		view(mainPage, "img_n1").performClick();
		Activity list = startNext(mainPage);
		assertEquals(View.GONE, view(list, "adView").getVisibility());
		assertEquals(View.GONE, view(list, "addsubcat").getVisibility());
		this.<ListView>view(list, "listcat").performItemClick(null, 0, 0);
		Activity board = startNext(list);
		assertEquals(View.GONE, view(board, "adView").getVisibility());
		// Twenty turns would open the full-screen ad if the app were unpaid.
		turn(board, 20);
		assertNull(shadowOf(board).getNextStartedActivity());
	}

	@Test
	public void everyTwentiethCardOpensFullScreenAdWhileUnpaid() throws Exception {
		Activity board = openBoard(1);
		// Two rounds show that the count runs on after an ad: cards 20 and 40 open it, and the
		// others open nothing.
		for (int round = 0; round < 2; round++) {
			turn(board, 19);
			// getNextStartedActivity takes the intent off Robolectric's queue, so null means
			// nothing was started since the last check.
			assertNull(shadowOf(board).getNextStartedActivity());
			turn(board, 1);
			Activity ad = startNext(board);
			assertEquals(pkg + ".FullScreenAds", ad.getClass().getName());
			assertEquals(View.VISIBLE, view(ad, "adView").getVisibility());
			ad.onBackPressed();
			assertTrue(ad.isFinishing());
		}
	}

	/**
	 * Finds a resource by name in the running app's package, so one base serves the four apps'
	 * separate R classes; an unknown name gives 0.
	 */
	protected int id(String name, String type) {
		return context.getResources().getIdentifier(name, type, pkg);
	}

	/**
	 * The view type is inferred at the call, so a wrong type fails with a cast error there.
	 */
	protected <T extends View> T view(Activity activity, String name) {
		return activity.findViewById(id(name, "id"));
	}

	protected String purchaseFlag() {
		return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("nameKey", null);
	}

	/** Creates the file name in databases/ with the tables that DBAdapter's calls read. */
	protected void makeDatabase(String name) {
		SQLiteDatabase db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE question (id INTEGER, text TEXT)");
		db.execSQL("CREATE TABLE answer (question_id INTEGER, text TEXT)");
		db.execSQL("CREATE TABLE tbltest (category INTEGER, text_1 TEXT, text_2 TEXT, text_3 TEXT, text1 TEXT)");
		// Question 2 has two answers, and both tbltest rows are in category 1, so category 5 has
		// no rows.
		db.execSQL("INSERT INTO question VALUES (1, 'q1'), (2, 'q2')");
		db.execSQL("INSERT INTO answer VALUES (1, 'a'), (2, 'b'), (2, 'c')");
		db.execSQL("INSERT INTO tbltest VALUES (1, 'x1', 'y1', 'z1', 'v1'), (1, 'x2', 'y2', 'z2', 'v2')");
		db.close();
	}

	/**
	 * Captures what call prints to System.err. The finally block restores the stream even if call
	 * throws, and that exception still propagates.
	 */
	protected static String printedBy(Runnable call) {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			call.run();
		} finally {
			System.setErr(err);
		}
		return printed.toString();
	}

	/**
	 * Creates, starts and resumes the activity named by the intent's component, with that intent.
	 * A null intent, from a screen that started nothing, fails here.
	 */
	private Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app as the launcher does. */
	private Activity launch() throws Exception {
		return start(context.getPackageManager().getLaunchIntentForPackage(pkg));
	}

	private Activity startNext(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * category is 1-based, so its list row is category - 1; the list must finish itself after the
	 * click.
	 */
	private Activity openBoard(int category) throws Exception {
		Activity mainPage = launch();
		view(mainPage, "img_n1").performClick();
		Activity list = startNext(mainPage);
		this.<ListView>view(list, "listcat").performItemClick(null, category - 1, category - 1);
		assertTrue(list.isFinishing());
		return startNext(list);
	}

	/** The category's rows in the copied file, read apart from the app's own query. */
	private String[][] cards(int category) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/" + pkg + "/databases/jtpl1.sqlite", null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor rows = db.rawQuery("SELECT text_1, text_2, text_3 FROM tbltest WHERE category = ?",
				new String[] { String.valueOf(category) });
		// Each row goes to its cursor position, so the array keeps query order; the tests expect
		// index 0 to be the board's first card.
		String[][] cards = new String[rows.getCount()][];
		while (rows.moveToNext()) {
			cards[rows.getPosition()] = new String[] { rows.getString(0), rows.getString(1), rows.getString(2) };
		}
		rows.close();
		db.close();
		// At least two cards are needed, so that next shows a different card and the wrap can be
		// seen.
		assertTrue(cards.length >= 2);
		return cards;
	}

	/**
	 * A lone ACTION_DOWN at (1, 1) on the main view reveals the meaning; no UP event follows.
	 */
	private void touchCard(Activity board) {
		view(board, "main").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/** Reveals and turns the card times times, as a person taps the card and then next. */
	private void turn(Activity board, int times) {
		for (int n = 0; n < times; n++) {
			touchCard(board);
			view(board, "next").performClick();
		}
	}

	/**
	 * t1 and t2 follow phraseVisibility and t3 follows meaningVisibility; the texts are checked
	 * even while hidden.
	 */
	private void assertCard(Activity board, String[] card, int phraseVisibility, int meaningVisibility) {
		String[] names = { "t1", "t2", "t3" };
		for (int n = 0; n < 3; n++) {
			TextView text = view(board, names[n]);
			assertEquals(card[n], text.getText().toString());
			assertEquals(n < 2 ? phraseVisibility : meaningVisibility, text.getVisibility());
		}
	}
}
