/*
 * Each package-added broadcast makes the library run startLoadDownAd on its root view again; the
 * intent itself is ignored.
 */
package com.hj.usa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageReceiver extends BroadcastReceiver {
	private final Library library;

	public PackageReceiver(Library library) {
		this.library = library;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		library.startLoadDownAd(library.rootView);
	}
}
