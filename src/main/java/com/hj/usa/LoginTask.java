/*
 * Only reposts the library's statistics off the UI thread; the string parameters are ignored.
 */
package com.hj.usa;

import android.os.AsyncTask;

public class LoginTask extends AsyncTask<String, Void, Void> {
	private final Library library;

	public LoginTask(Library library) {
		this.library = library;
	}

	@Override
	protected Void doInBackground(String... params) {
		library.statistics();
		return null;
	}
}
