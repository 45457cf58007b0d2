/*
 * A two-child drawer: after init, clicking the first child toggles the second's visibility. Each
 * toggle tells the listener whether it closed, opened, or opened for the first time. init must run
 * after the children exist and before isOpen or closeOrOpen.
 */
package com.hj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MySlidingDrawer extends LinearLayout implements View.OnClickListener {
	private View content;
	/**
	 * Set on the first opening, so onSlidingDrawerFirstOpened fires once per instance and later
	 * openings use onSlidingDrawerOpened.
	 */
	private boolean opened;
	private OnMySlidingDrawerListener listener;

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		getChildAt(0).setOnClickListener(this);
		content = getChildAt(1);
		content.setVisibility(GONE);
	}

	public void setOnMySlidingDrawerListener(OnMySlidingDrawerListener listener) {
		this.listener = listener;
	}

	public boolean isOpen() {
		return content.getVisibility() == VISIBLE;
	}

	public void closeOrOpen() {
		if (isOpen()) {
			content.setVisibility(GONE);
			// The listener is called without a null check, so one must be set before the first
			// toggle.
			listener.onSlidingDrawerClosed(this);
			return;
		}
		content.setVisibility(VISIBLE);
		if (opened) {
			listener.onSlidingDrawerOpened(this);
		} else {
			opened = true;
			listener.onSlidingDrawerFirstOpened(this);
		}
	}

	public void setContentViewBackground(int resId) {
		content.setBackgroundResource(resId);
	}

	@Override
	public void onClick(View view) {
		closeOrOpen();
	}
}
