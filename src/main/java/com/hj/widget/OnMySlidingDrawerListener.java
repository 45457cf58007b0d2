package com.hj.widget;

/**
 * Callbacks from MySlidingDrawer.closeOrOpen; exactly one of them fires for each toggle.
 */
public interface OnMySlidingDrawerListener {
	void onSlidingDrawerClosed(MySlidingDrawer slidingDrawer);

	void onSlidingDrawerFirstOpened(MySlidingDrawer slidingDrawer);

	void onSlidingDrawerOpened(MySlidingDrawer slidingDrawer);
}
