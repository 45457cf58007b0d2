/*
 * Installs itself as the default uncaught-exception handler at application start. It writes each
 * crash's stack trace to error.log in the files directory, then hands the crash on to the previous
 * handler.
 */
package com.hj.usa.error;

import android.app.Application;
import android.util.Log;

import java.io.PrintStream;

public class SoftApplication extends Application implements Thread.UncaughtExceptionHandler {
	public static SoftApplication instance;
	public static String errorLogPath;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private boolean logEnabled;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		errorLogPath = getFilesDir() + "/error.log";
		// The earlier handler is kept so the usual crash handling still runs after the log is
		// written.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// This PrintStream constructor truncates the file, so error.log holds only the latest
			// crash.
			PrintStream out = new PrintStream(errorLogPath);
			ex.printStackTrace(out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (logEnabled)
			Log.e("SoftApplication", "", ex);
		if (defaultHandler != null)
			defaultHandler.uncaughtException(thread, ex);
	}
}
