/*
 * Reads the ConnectivityManager's active network. isConnected is false when there is none;
 * hasConnection does the same through the application instance; getNetType names the network wifi
 * or mobile.
 */
package com.hj.usa.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hj.usa.error.SoftApplication;

public class NetUtil {
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean hasConnection() {
		// SoftApplication.onCreate must have run, since that is where instance is set.
		return isConnected(SoftApplication.instance);
	}

	public static String getNetType(Context context) {
		// Expects an active network to exist; every type other than Wi-Fi, Ethernet included, is
		// reported as mobile.
		return activeNetwork(context).getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
				: "mobile";
	}
}
