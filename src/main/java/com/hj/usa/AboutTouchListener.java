/*
 * Any touch on the about view puts the library's main content view back, clears aboutShowing and
 * consumes the event.
 */
package com.hj.usa;

import android.view.MotionEvent;
import android.view.View;

public class AboutTouchListener implements View.OnTouchListener {
	private final Library library;

	public AboutTouchListener(Library library) {
		this.library = library;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		library.setContentView(library.contentView);
		library.aboutShowing = false;
		return true;
	}
}
