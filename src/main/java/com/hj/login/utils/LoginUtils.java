/*
 * Keeps the signed-in user's name and id in the private preferences file "login" and reads them
 * back; either getter gives null until save has run.
 */
package com.hj.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginUtils {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	public static void save(Context context, String userName, String userId) {
		prefs(context).edit().putString("userName", userName).putString("userId", userId)
				.commit();
	}

	public static String getUserName(Context context) {
		return prefs(context).getString("userName", null);
	}

	public static String getUserId(Context context) {
		return prefs(context).getString("userId", null);
	}
}
