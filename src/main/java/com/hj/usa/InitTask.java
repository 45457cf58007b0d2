/*
 * Runs the library's startup in two halves. The error-log check, background loading and statistics
 * run off the UI thread. Then, on the UI thread, it builds the pages, inflates and wires the main
 * layout, and registers the connectivity and package-added receivers.
 */
package com.hj.usa;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;

import com.hj.usa.view.PageView;

public class InitTask extends AsyncTask<Void, Void, Void> {
	private final Library library;

	public InitTask(Library library) {
		this.library = library;
	}

	@Override
	protected Void doInBackground(Void... params) {
		library.checkErrorLog();
		library.background = library.getBackground();
		library.statistics();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		library.pageCount = 4;
		// pages is sized from pageCount, so pageCount must be set first; four fresh PageView
		// instances are made each time the task finishes.
		library.pages = new PageView[library.pageCount];
		for (int i = 0; i < library.pageCount; i++)
			library.pages[i] = new PageView(library);
		library.contentView = View.inflate(library, R.layout.main, null);
		library.initView(library.contentView);

		library.networkReceiver = new NetworkReceiver(library);
		library.registerReceiver(library.networkReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		library.packageReceiver = new PackageReceiver(library);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package-added broadcasts carry a package: URI, so without this data scheme the filter
		// would match none of them.
		filter.addDataScheme("package");
		library.registerReceiver(library.packageReceiver, filter);
		library.setRegisterState(true);
	}
}
