/*
 * Robolectric tests drive the Library activity end to end: startup and statistics, paging, service
 * screens and the back key. They also cover the about, more-apps, sign-in and feedback menu items,
 * the banner popup, the drawer, offline start, crash logging and sharing.
 */
package com.hj.usa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.MotionEvent.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.hj.login.LoginActivity;
import com.hj.usa.error.SoftApplication;
import com.hj.usa.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	ActivityController<Library> controller;
	Library library;

	@Before
	public void start() {
		// Set before the activity is built, so AsyncTasks started during creation run inline and
		// startup has finished when setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(Library.class).setup();
		library = controller.get();
		// Creates the options menu explicitly; later tests read items from library.menu.
		library.onCreateOptionsMenu(new RoboMenu(library));
	}

	/**
	 * Stops the current activity and builds a new one over the same app storage, so tests can
	 * check what the next start reads back.
	 */
	void restart() {
		controller.pause().stop();
		start();
	}

	void back() {
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

	void touch(View view, int action, float x) {
		// Events use time 0 and a fixed y of 100; only the action and x vary.
		view.dispatchTouchEvent(obtain(0, 0, action, x, 100, 0));
	}

	void assertToast(int id) {
		assertEquals(library.getString(id), ShadowToast.getTextOfLatestToast());
	}

	/** Also the README's start: draws the main screen to target/start.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void mainScreenReplacesSplashAndStatisticsArePosted() throws Exception {
		assertNotNull(library.findViewById(R.id.works));
		String body = ShadowLog.getLogsForTag("postLog=========").get(0).msg;
		// The body must hold these fields in this order, with a network type of word characters
		// such as wifi or mobile.
		assertTrue(body.matches("rnd=1&mac=.+&phonename=.+&ostype=1&apptype=21&nettype=\\w+"));
		View decor = library.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// FileOutputStream needs the target directory to exist already.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
	}

	@Test
	public void swipeMovesOnePageAndNextStartOpensOnIt() {
		WorkSpace workSpace = library.findViewById(R.id.works);
		// Moving from 250 to 50 exceeds the touch slop, so WorkSpace intercepts, and the up at 50
		// advances exactly one page.
		touch(workSpace, ACTION_DOWN, 250);
		touch(workSpace, ACTION_MOVE, 50);
		touch(workSpace, ACTION_UP, 50);
		assertEquals(1, workSpace.getCurrentPage());
		assertEquals(R.drawable.workspace_indicator_current,
				shadowOf(library.indicators[1].getBackground()).getCreatedFromResId());
		// The new activity must open on page 1, so the page has to be saved before the old one
		// stops.
		restart();
		assertEquals(1, ((WorkSpace) library.findViewById(R.id.works)).getCurrentPage());
	}

	@Test
	public void serviceScreensAndBackKey() {
		// Clicking page 0 pushes the service list; item 2 then pushes its DetailView.
		library.pages[0].performClick();
		((ListView) library.viewFlipper.getCurrentView()).performItemClick(null, 2, 2);
		assertTrue(library.viewFlipper.getCurrentView() instanceof DetailView);
		// Two backs leave the detail and then the list, leaving only the original child; a third
		// back keeps the activity running and a fourth finishes it.
		back();
		back();
		assertEquals(1, library.viewFlipper.getChildCount());
		back();
		assertFalse(library.isFinishing());
		back();
		assertTrue(library.isFinishing());
	}

	@Test
	public void aboutShowsVersionAndTouchReturnsThenMoreAppsOpensList() {
		shadowOf(library).clickMenuItem(1);
		TextView version = library.findViewById(R.id.txtversion);
		assertEquals("版本：1.0", version.getText().toString());
		// Touching the about layout runs AboutTouchListener, which brings back the main view and
		// its works pager.
		touch((View) version.getParent(), ACTION_DOWN, 0);
		assertNotNull(library.findViewById(R.id.works));
		shadowOf(library).clickMenuItem(2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	LoginActivity loginActivity() {
		// Takes the intent the library started for a result and builds LoginActivity from it,
		// since Robolectric does not launch it.
		Intent intent = shadowOf(library).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	void signIn(LoginActivity activity, String password) {
		activity.userName.setText("bob");
		activity.password.setText(password);
		activity.loginButton.performClick();
		// Only a finished LoginActivity has set a result, so the result goes back as request code
		// 1 only then; an empty password leaves it open.
		if (activity.isFinishing())
			library.onActivityResult(1, shadowOf(activity).getResultCode(),
					shadowOf(activity).getResultIntent());
	}

	@Test
	public void loginRefusesEmptyFieldThenSignsInAndOut() {
		// Item 3 toggles sign-in; its title switches between the two strings asserted below.
		library.onMenuItemSelected(0, library.menu.findItem(3));
		LoginActivity login = loginActivity();
		signIn(login, "");
		assertFalse(login.isFinishing());
		signIn(login, "pw");
		assertToast(R.string.login_success);
		assertEquals("注销", library.menu.findItem(3).getTitle());
		// The second statistics post, made after sign-in, must include user=bob.
		assertTrue(ShadowLog.getLogsForTag("postLog=========").get(1).msg.contains("&user=bob&"));
		library.onMenuItemSelected(0, library.menu.findItem(3));
		assertToast(R.string.logout_success);
		assertEquals("登录", library.menu.findItem(3).getTitle());
	}

	@Test
	public void feedbackIsStoredWithUserName() throws Exception {
		library.onMenuItemSelected(0, library.menu.findItem(3));
		signIn(loginActivity(), "pw");
		// Item 4 opens the feedback dialog; FeedbackListener adds the name, so the stored line
		// must hold both the text and bob.
		shadowOf(library).clickMenuItem(4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("hello");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog button's click work is posted, so the looper must idle before the file is
		// read.
		ShadowLooper.idleMainLooper();
		String stored = new String(Files.readAllBytes(new File(library.getFilesDir(),
				"feedback.txt").toPath()));
		assertTrue(stored.contains("hello") && stored.contains("bob"));
	}

	@Test
	public void bannerPopupAsksToLogInAndCloserHidesItToday() {
		// Clicking the banner shows a PopupAd whose text view is the first child of the dialog
		// content.
		library.findViewById(R.id.ad_div).performClick();
		ViewGroup popup = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		View content = popup.getChildAt(0);
		content.performClick();
		signIn(loginActivity(), "pw");
		assertTrue(((TextView) content).getText().toString().startsWith("bob"));
		// The closer stores today's date, so after the restart AdPanel hides the banner.
		library.findViewById(R.id.adPanelCloser).performClick();
		restart();
		assertEquals(View.GONE, library.findViewById(R.id.ad_div).getVisibility());
	}

	@Test
	public void drawerGetsEmptyListAndBackClosesIt() {
		// Clicking the handle opens the drawer; the posted list setup reports zero apps, so
		// ExchangeInitListener sets the background.
		library.drawer.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertNotNull(library.findViewById(R.id.down_applist_container).getBackground());
		back();
		assertFalse(library.drawer.isOpen());
	}

	@Test
	public void offlineStartAndConnectionLoss() {
		// With no active network, the restart must show no_connection, and a later connectivity
		// broadcast shows it again through NetworkReceiver.
		shadowOf((ConnectivityManager) library.getSystemService("connectivity"))
				.setActiveNetworkInfo(null);
		restart();
		assertToast(R.string.no_connection);
		ShadowToast.reset();
		library.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertToast(R.string.no_connection);
		library.drawer.getChildAt(0).performClick();
		assertNotNull(library.findViewById(R.id.down_applist_container).getBackground());
	}

	@Test
	public void crashIsLoggedAndReadAtNextStart() throws Exception {
		((SoftApplication) library.getApplication()).uncaughtException(Thread.currentThread(),
				new RuntimeException("boom"));
		File log = new File(SoftApplication.errorLogPath);
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("boom"));
		restart();
		// The next start reads error.log and deletes it.
		assertFalse(log.exists());
	}

	@Test
	public void shareStartsChooser() {
		// shareText must start a chooser wrapping a send intent that carries the text as
		// EXTRA_TEXT.
		library.shareText("x");
		Intent chooser = shadowOf(library).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("x", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
