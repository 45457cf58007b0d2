/*
 * WorkSpace calls this when a swipe changes page: the old indicator gets the plain drawable and
 * the new one the current drawable, so both indices must exist in indicators.
 */
package com.hj.usa;

public class WorkSpacePageListener {
	private final Library library;

	public WorkSpacePageListener(Library library) {
		this.library = library;
	}

	public void onPageChanged(int oldPage, int newPage) {
		library.indicators[oldPage].setBackgroundResource(R.drawable.workspace_indicator);
		library.indicators[newPage].setBackgroundResource(R.drawable.workspace_indicator_current);
	}
}
