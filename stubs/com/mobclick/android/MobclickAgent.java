package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK: logs each call. */
public class MobclickAgent {
	public static void onError(Context context) {
		Log.i("MobclickAgent", "onError");
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "onPause");
	}
}
