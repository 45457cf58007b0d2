/*
 * Registered for connectivity changes by InitTask; on every broadcast it asks NetUtil about the
 * active network and shows no_connection only when none is connected.
 */
package com.hj.usa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hj.usa.util.NetUtil;

public class NetworkReceiver extends BroadcastReceiver {
	private final Library library;

	public NetworkReceiver(Library library) {
		this.library = library;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!NetUtil.isConnected(library))
			Toast.makeText(library, R.string.no_connection, Toast.LENGTH_SHORT).show();
	}
}
