/*
 * Runs the app's main screen. onCreate records the screen size and 320x480-based scale factors in
 * AppState, then shows a splash layout while InitTask runs. Once pages, pageCount, background and
 * contentView exist, initView wires the paged WorkSpace, page indicators, ad panel and sliding
 * drawer into the root view. The back key walks a fixed priority chain: the drawer, the about and
 * info screens, the ViewFlipper's stacked views, and finally a double-press exit. The options menu
 * opens the about screen, an app exchange view, login through LoginActivity for a result, and
 * feedback, while statistics posts device and user details to a stats endpoint.
 */
package com.hj.usa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.hj.login.LoginActivity;
import com.hj.login.utils.LoginUtils;
import com.hj.usa.util.AdPanel;
import com.hj.usa.util.AdPrefs;
import com.hj.usa.util.AnimationPresets;
import com.hj.usa.util.AppState;
import com.hj.usa.util.DateUtil;
import com.hj.usa.util.ImageUtils;
import com.hj.usa.util.NetUtil;
import com.hj.usa.error.SoftApplication;
import com.hj.usa.view.DetailView;
import com.hj.usa.view.PageView;
import com.hj.usa.view.PopupAd;
import com.hj.usa.view.WorkSpace;
import com.hj.widget.MySlidingDrawer;
import com.hj.widget.OnMySlidingDrawerListener;
import com.mobclick.android.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

public class Library extends Activity implements OnMySlidingDrawerListener {
	public Menu menu;
	public NetworkReceiver networkReceiver;
	public PackageReceiver packageReceiver;
	/**
	 * The four page-indicator dots; initView indexes this array by the WorkSpace's current page,
	 * so that page must lie in 0..3.
	 */
	ImageView[] indicators;
	public ImageView exchangeImage;

	public PopupAd popup;

	/**
	 * Static, so it is shared by every instance and replaced on each initView call.
	 */
	public static AdPanel adPanel;
	public MySlidingDrawer drawer;
	public RelativeLayout adLayout;
	private WorkSpace workSpace;
	/**
	 * initView adds, and onDestroy releases, the first pageCount entries of pages, so pages must
	 * hold at least that many when initView runs.
	 */
	int pageCount;
	public ViewFlipper viewFlipper;
	PageView pages[];
	/**
	 * The view restored when the about or info screen is dismissed; while it is null the back key
	 * falls back to splashLayout.
	 */
	View contentView;
	Context context;
	private boolean restoreFlag;
	private boolean infoShowing;
	boolean aboutShowing;
	private SoftApplication app;

	private RelativeLayout splashLayout;
	View rootView;

	int screenWidth, screenHeight;
	/**
	 * Together with backPressCount this drives the double-press exit: the count starts at 1 and
	 * becomes 2 once the first hint is shown.
	 */
	private long lastBackPressTime;
	private int backPressCount;

	private boolean registered;
	/**
	 * A composed bitmap that initView shows in bgImage.
	 */
	Bitmap background;

	private final String openTimesKey = "openTimes";

	public Library() {
		indicators = new ImageView[4];
		pages = null;
		contentView = null;
		restoreFlag = false;
		infoShowing = false;
		aboutShowing = false;
		registered = false;
		backPressCount = 1;
	}

	/**
	 * Stamps the press time and advances the counter, which onKeyDown reads to decide whether the
	 * next back press exits.
	 */
	private void showExitHint() {
		lastBackPressTime = System.currentTimeMillis();
		Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
		backPressCount++;

	}

	/**
	 * Wraps a plain-text ACTION_SEND in a chooser, so the user picks the target app each time.
	 */
	void shareText(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, "分享到哪里？"));
	}

	public void checkErrorLog() {
		File file = new File(SoftApplication.errorLogPath);
		FileInputStream fis = null;
		try {

			// A missing file returns at once, and finally then finds no stream to close and no
			// file to delete.
			if (!file.exists())
				return;

			// The buffer is sized from file.length(), so a single read is expected to fill it.
			byte[] bt = new byte[(int) file.length()];
			fis = new FileInputStream(file);
			fis.read(bt);
			String error = new String(bt);
		} catch (Exception re) {
			re.printStackTrace();
		} finally {

			try {
				if (fis != null)
					fis.close();
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Saves today's date, formatted yyyyMMdd, through AdPrefs, then hides the ad bar.
	 */
	public void closeAd(View view) {
		AdPrefs.saveCloseDate(DateUtil.format(new Date(), "yyyyMMdd"), this);
		adLayout.setVisibility(View.GONE);
	}

	/**
	 * Scales main_bg to the screen and draws six scaled tiles onto it in a three-column, two-row
	 * grid whose positions come from a 320x480 layout.
	 */
	public Bitmap getBackground() {
		Bitmap bmpRaw = BitmapFactory.decodeResource(getResources(),
				R.drawable.main_bg);
		// Leaves out 45/480 of the height, the same share initView gives the indicator container
		// through scaleY*45. On a 480-pixel-tall screen this gives 480-45=435.
		int bgHeight = screenHeight - ((screenHeight * 45) / 480);

		Bitmap scaledBg = ImageUtils.scale(bmpRaw, screenWidth, bgHeight);
		// ARGB_4444 halves memory compared with ARGB_8888, at lower colour depth.
		Bitmap composedBg = Bitmap.createBitmap(screenWidth,
				scaledBg.getHeight(), Bitmap.Config.ARGB_4444);

		// On a 320x480 screen, pw=81 and ph=320*158/480=105; columns fall at x=17, 118 and 220,
		// and rows at y=51 and 480*379/960=189. ph is scaled from the width, so the tile aspect
		// ratio stays fixed whatever the height.
		int pw = (screenWidth * 81) / 320;
		int ph = (screenWidth * 158) / 480;
		int aw = (screenWidth * 17) / 320;
		int ah = (screenHeight * 51) / 480;
		int bw = (screenWidth * 118) / 320;
		int bh = ah;
		int cw = (screenWidth * 220) / 320;
		int ch = ah;
		int dw = aw;
		int dh = (screenHeight * 379) / 960;
		int ew = bw;
		int eh = dh;
		int fw = cw;
		int fh = dh;

		Bitmap aImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.yao);
		Bitmap bImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.move_house);
		Bitmap cImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.clean_car);
		Bitmap dImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.change_room);
		Bitmap eImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.take_thing);
		Bitmap fImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.deliver);
		aImage = ImageUtils.scale(aImage, pw, ph);
		bImage = ImageUtils.scale(bImage, pw, ph);
		cImage = ImageUtils.scale(cImage, pw, ph);
		dImage = ImageUtils.scale(dImage, pw, ph);
		eImage = ImageUtils.scale(eImage, pw, ph);
		fImage = ImageUtils.scale(fImage, pw, ph);

		Canvas canvas = new Canvas(composedBg);
		/* 产生一个draw2D的工具包 */

		Paint paint = new Paint();

		canvas.drawBitmap(aImage, aw, ah, paint);

		canvas.drawBitmap(bImage, bw, bh, paint);

		canvas.drawBitmap(cImage, cw, ch, paint);

		canvas.drawBitmap(dImage, dw, dh, paint);

		canvas.drawBitmap(eImage, ew, eh, paint);
		canvas.drawBitmap(fImage, fw, fh, paint);

		// The save/restore pair leaves the canvas state unchanged; the drawing is already in
		// composedBg.
		canvas.save(Canvas.FULL_COLOR_LAYER_SAVE_FLAG);/* 保存 */

		canvas.restore();

		return composedBg;
	}

	/**
	 * Builds a form-urlencoded body, POSTs it, and reads the reply into memory only to log it;
	 * every path returns null.
	 */
	public String getHttpPostResponse(String phoneName, String mac) {
		try {
			String user = null;
			String userid = null;
			if (AppState.loggedIn) {
				user = LoginUtils.getUserName(this);
				userid = LoginUtils.getUserId(this);
			}

			StringBuilder sb = new StringBuilder();
			sb.append("rnd=1");
			// The user fields are sent only when logged in and at least one value was read from
			// LoginUtils.
			if (user != null || userid != null) {
				sb.append("&user=");
				try {
					sb.append(URLEncoder.encode(String.valueOf(user), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					// Falls back to the single-argument encode, which uses the platform default
					// encoding.
					sb.append(URLEncoder.encode(String.valueOf(user)));
				}
				sb.append("&userid=").append(userid);
			}
			// The MAC is appended unencoded. If encoding phoneName throws, the outer catch logs
			// the error and nothing is posted.
			sb.append("&mac=").append(mac).append("&phonename=")
					.append(URLEncoder.encode(phoneName, "UTF-8")).append("&ostype=1");
			sb.append("&apptype=21");
			sb.append("&nettype=").append(NetUtil.getNetType(context));

			String postLog = sb.toString();
			Log.i("postLog=========", postLog);

			try {
				// The response is copied in 16 KB chunks until read returns -1.
				byte[] buff = new byte[16 * 1024];
				int length = 0;
				URL url = new URL(
						"http://stats.example/app/api/client_Utility.ashx?");
				HttpURLConnection httpCon = (HttpURLConnection) url
						.openConnection();
				httpCon.setDoOutput(true);
				httpCon.setDoInput(true);
				httpCon.setRequestMethod("POST");
				httpCon.setUseCaches(false);
				httpCon.setInstanceFollowRedirects(true);
				httpCon.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				httpCon.connect();

				// The body must be fully written and closed before getInputStream, which waits for
				// the server's reply.
				DataOutputStream out = new DataOutputStream(
						httpCon.getOutputStream());
				out.writeBytes(postLog);
				out.flush();
				out.close();

				InputStream stream = httpCon.getInputStream();
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				while ((length = stream.read(buff)) != -1) {
					outStream.write(buff, 0, length);
				}
				outStream.close();
				stream.close();
				byte[] value = outStream.toByteArray();

				Log.i("postLog=========", "value=" + new String(value));
				httpCon.disconnect();
			} catch (Exception e1) {
				// Connection or I/O failures are printed and swallowed, so callers see no error.
				e1.printStackTrace();
			}

		} catch (Exception ex) {
			Log.e("error", ex.toString());
		}

		return null;
	}

	/**
	 * Returns this activity, for calls that need the Activity or Context.
	 */
	public Library getLibrary() {
		return this;
	}

	/**
	 * Needs pages, pageCount, background and contentView set beforehand. It stores view as
	 * rootView for the drawer's ad list later.
	 */
	public void initView(View view) {
		this.rootView = view;
		viewFlipper = (ViewFlipper) view.findViewById(R.id.mydock_flipper);

		workSpace = (WorkSpace) view.findViewById(R.id.works);
		RelativeLayout rl = (RelativeLayout) view
				.findViewById(R.id.onscreen_indicator_fading_container);

		int w = RelativeLayout.LayoutParams.FILL_PARENT;
		// scaleY*45 equals screenHeight*45/480, for example 45 pixels on a 480-tall screen or 90
		// on a 960-tall one.
		int h = (int) (AppState.scaleY * 45);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		rl.setLayoutParams(lp);

		// Each page is sized to the full screen.
		for (int i = 0; i < pageCount; i++)
			workSpace.addView(pages[i], screenWidth, screenHeight);

		workSpace.setPageListener(new WorkSpacePageListener(this));

		ImageView bgImage = (ImageView) view.findViewById(R.id.bgImage);
		bgImage.setImageBitmap(this.background);

		bgImage.setBackgroundResource(R.drawable.main_bg);

		indicators[0] = (ImageView) view.findViewById(R.id.onscreen_workspace_indicator_0_current);
		indicators[1] = (ImageView) view.findViewById(R.id.onscreen_workspace_indicator_1_current);
		indicators[2] = (ImageView) view.findViewById(R.id.onscreen_workspace_indicator_2_current);
		indicators[3] = (ImageView) view.findViewById(R.id.onscreen_workspace_indicator_3_current);
		
		// Highlights the dot for the page the WorkSpace currently shows.
		indicators[workSpace.getCurrentPage()].setBackgroundResource(R.drawable.workspace_indicator_current);

		// Replaces the splash with contentView.
		getLibrary().setContentView(contentView);
		ImageUtils.clearCache();

		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.progress_cricle);

		lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
		// Both sides use scaleX, so the spinner stays square at 40 baseline units.
		lp.height = (int) (40 * AppState.scaleX);
		lp.width = (int) (40 * AppState.scaleX);
		progressBar.setLayoutParams(lp);

		adLayout = (RelativeLayout) view.findViewById(R.id.ad_div);
		rl = (RelativeLayout) view.findViewById(R.id.adPanelCloser);
		adPanel = new AdPanel(adLayout, rl, this);

		drawer = (MySlidingDrawer) view.findViewById(R.id.more_panel_div );

		// init runs before the listener is attached, so onSlidingDrawerFirstOpened only fires for
		// user-driven opens after setup.
		drawer.init();
		drawer.setOnMySlidingDrawerListener(this);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reacts only to the login request code 1 with result code 1; data is read only in that
		// case. The extra defaults to -2 when absent.
		if (resultCode == 1 && requestCode == 1) {
			int userRegister = data.getIntExtra("result", -2);

			if (userRegister == 1) {
				Toast.makeText(context, R.string.login_success,
						Toast.LENGTH_SHORT).show();
				AppState.loggedIn = true;
				new LoginTask(this).execute("login");

				// menu is null until the options menu has been created; item 3 is the login/logout
				// toggle.
				if (menu != null) {
					menu.findItem(3).setTitle("注销");
					menu.findItem(3).setIcon(R.drawable.logout);
				}
				if(popup != null){
					PopupAd.setContent(popup.getContent());
					popup.refresh();
				}
				
			}
		}

		// Cleared after every result, including a failed or cancelled login.
		popup = null;

	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
		getWindow().setFormat(PixelFormat.RGBA_8888);

		context = this;

		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		app = (SoftApplication) getApplication();
		app.setLogEnabled(false);

		AppState.screenWidth = screenWidth;
		AppState.screenHeight = screenHeight;

		// Scale factors against a 320x480 baseline; for example 480x800 gives scaleX=1.5 and
		// scaleY≈1.667.
		AppState.scaleX = ((float) screenWidth) / 320;
		AppState.scaleY = ((float) screenHeight) / 480;
		// Every launch starts logged out; only a successful LoginActivity result sets this to
		// true.
		AppState.loggedIn = false;

		if (!NetUtil.hasConnection())
			Toast.makeText(this, R.string.no_connection, 1000).show();

		print("OnCreat");
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundResource(R.drawable.start_bg);
		// The splash stays on screen until initView swaps in contentView.
		setContentView(splashLayout);
		new InitTask(this).execute();

		MobclickAgent.onError(this);
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		// The third argument sets display order (feedback, more apps, about, login), while the ids
		// 1–4 match the cases in onMenuItemSelected.
		menu.add(Menu.NONE, 1, 3, "关于").setIcon(R.drawable.about);
		menu.add(Menu.NONE, 2, 2, "更多应用").setIcon(R.drawable.more_apps);
		if (!AppState.loggedIn)
			menu.add(Menu.NONE, 3, 4, "登录").setIcon(R.drawable.login);
		else
			menu.add(Menu.NONE, 3, 4, "注销").setIcon(R.drawable.logout);

		menu.add(Menu.NONE, 4, 1, "反馈").setIcon(R.drawable.feedback);

		return true;

	}

	@Override
	protected void onDestroy() {
		// pages is null-checked inside the loop because onDestroy can run before initialisation
		// filled it.
		for (int i = 0; i < pageCount; i++)
			if (pages != null && pages[i] != null)
				pages[i].release();

		if (networkReceiver != null)
			unregisterReceiver(networkReceiver);
		if (packageReceiver != null)
			unregisterReceiver(packageReceiver);
		super.onDestroy();
		// Ends the whole process after teardown, so static state such as AppState and adPanel does
		// not outlive the activity.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawer != null && drawer.isOpen()) {
				drawer.closeOrOpen();
			} else if (infoShowing) {
				if (contentView == null) {
					setContentView(splashLayout);
				} else
					setContentView(contentView);
				infoShowing = false;
			} else if (aboutShowing) {
				if (contentView == null) {
					setContentView(splashLayout);
				} else
					setContentView(contentView);
				aboutShowing = false;
			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 1) {
				// Traced: the first press sees count 1, shows the hint and sets the count to 2. A
				// second press within 2000 ms finishes the activity. A later press resets the
				// count to 1 and shows the hint again, which restamps the time and returns the
				// count to 2.
				if (backPressCount == 2) {
					if (System.currentTimeMillis() - lastBackPressTime > 2000) {
						backPressCount = 1;
						showExitHint();
					} else {
						finish();
					}
				} else {
					showExitHint();
				}

			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 2) {
				viewFlipper.setInAnimation(AnimationPresets.backIn);
				viewFlipper.setOutAnimation(AnimationPresets.backOut);
				viewFlipper.showPrevious();
				viewFlipper.removeViewAt(1);
			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 3) {
				
				// With three children, back navigation is left to the DetailView; the flipper
				// itself is not changed here.
				DetailView detailView = (DetailView) viewFlipper.getChildAt(2);
				detailView.goBack();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU){
			// The menu key is consumed while the drawer is open, so the options menu does not
			// appear over it.
			if(drawer != null && drawer.isOpen()){
				flag = true;
			}else{
				flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case 1:
			// The about screen replaces the content view; the back key restores it by clearing
			// aboutShowing.
			aboutShowing = true;
			final View view = View.inflate(getLibrary(), R.layout.about, null);
			this.setContentView(view);
			view.setOnTouchListener(new AboutTouchListener(this));
			TextView version = (TextView) view
					.findViewById(R.id.txtversion);
			PackageManager pm = getLibrary().getPackageManager();
			try {
				version.setText("版本："
						+ pm.getPackageInfo(getLibrary().getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) version.getLayoutParams();
			// Places the version text at 17/40 of the screen height, for example 204 pixels on a
			// 480-tall screen.
			lp.topMargin = screenHeight * 17 / 40;
			version.setLayoutParams(lp);
			break;
		case 2:
			ExchangeDataService dataService = new ExchangeDataService();
			dataService.autofill = 0;
			ExchangeConstants.full_screen = true;

			exchangeImage = (ImageView) findViewById(R.id.exchange_image);
			
			new ExchangeViewManager(this, dataService).addView(
					7, exchangeImage,
					getResources().getDrawable(R.drawable.exchange_ad_loading));
			try {
				// Clicking the freshly bound image opens the exchange view at once; any exception
				// is ignored.
				exchangeImage.performClick();
			} catch (Exception e) {
			}

			break;
		case 3:
			// Logout only clears the flag and relabels the item; LoginUtils is not called.
			if (AppState.loggedIn) {
				Toast.makeText(this, R.string.logout_success,
						Toast.LENGTH_SHORT).show();
				item.setTitle("登录");
				item.setIcon(R.drawable.login);
				AppState.loggedIn = false;
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				// Request code 1 is the one onActivityResult checks for.
				startActivityForResult(intent, 1);
			}
			break;
		case 4:
			UMFeedbackService.setGoBackButtonVisible();
			UMFeedbackService.setFeedBackListener(new FeedbackListener(this));
			UMFeedbackService.openUmengFeedbackSDK(this);
			break;
		default:

		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() {
		print("OnRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onSlidingDrawerClosed(MySlidingDrawer slidingDrawer) {}

	@Override
	public void onSlidingDrawerFirstOpened(MySlidingDrawer slidingDrawer) {
		// The ad list loads only on the first open; the fullscreen flag is reapplied after each
		// open.
		startLoadDownAd(rootView);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void onSlidingDrawerOpened(MySlidingDrawer slidingDrawer) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onStart() {
		print("OnStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		// A non-null viewFlipper shows that initView ran, and initView also assigns workSpace, so
		// saveCurrentPage is safe to call.
		if (viewFlipper != null)
			workSpace.saveCurrentPage();
		print("OnStop");
		super.onStop();
	}

	public void print(String message) {
		System.out.println(message);
	}

	public void setRegisterState(boolean state) {
		registered = state;
	}
	
	/**
	 * When offline, the drawer shows a static panel background and nothing is loaded.
	 */
	public void startLoadDownAd(View view){
		if (!NetUtil.isConnected(this)) {
			drawer.setContentViewBackground(R.drawable.more_panel_bg);
			return;
		}
		
		ViewGroup container = (ViewGroup) view.findViewById(R.id.down_applist_container);
		ListView listView = (ListView) view.findViewById(R.id.down_applist);
		
		ExchangeDataService exchangeDataService = new ExchangeDataService("40791");
		ExchangeConstants.full_screen = true;
		ExchangeViewManager exchangeViewManager = new ExchangeViewManager(this,
				exchangeDataService);
		exchangeViewManager.addView(container, listView);
		
		// The initialisation listener is attached after addView has been given the container and
		// list.
		exchangeDataService.initializeListener = new ExchangeInitListener(this);

	}

	/**
	 * Collects the Wi-Fi MAC and the model plus OS release, then runs the POST synchronously,
	 * blocking the calling thread until it completes or fails.
	 */
	public void statistics() {
		if (!NetUtil.isConnected(getLibrary()))
			return;
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String mac = wifiInfo.getMacAddress();
		String phoneName = Build.MODEL + " " + Build.VERSION.RELEASE;
		getHttpPostResponse(phoneName, mac);
	}
}
