/*
 * Stores and reads the banner's close date in the private preferences file "ad"; getCloseDate
 * returns "" until saveCloseDate has run.
 */
package com.hj.usa.util;

import android.content.Context;

public class AdPrefs {
	public static void saveCloseDate(String date, Context context) {
		context.getSharedPreferences("ad", Context.MODE_PRIVATE).edit()
				.putString("closeDate", date).commit();
	}

	public static String getCloseDate(Context context) {
		return context.getSharedPreferences("ad", Context.MODE_PRIVATE).getString("closeDate", "");
	}
}
