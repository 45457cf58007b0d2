/*
 * A horizontal pager. Children are laid side by side one view-width apart, and a horizontal drag
 * past the touch slop is taken from the children; releasing it moves at most one page, tells the
 * listener and scrolls. The page index is read from the "workspace" preferences at construction
 * and written back only by saveCurrentPage.
 */
package com.hj.usa.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.hj.usa.WorkSpacePageListener;

public class WorkSpace extends ViewGroup {
	private final SharedPreferences prefs;
	private final int touchSlop;
	private int currentPage;
	private float downX;
	private WorkSpacePageListener pageListener;

	public WorkSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		prefs = context.getSharedPreferences("workspace", Context.MODE_PRIVATE);
		currentPage = prefs.getInt("page", 0);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPageListener(WorkSpacePageListener listener) {
		pageListener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void saveCurrentPage() {
		prefs.edit().putInt("page", currentPage).commit();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		// Re-applied on every layout, so the restored page is the one shown first.
		scrollTo(currentPage * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downX = event.getX();
		// Only a move farther than touchSlop from the down point is stolen, so taps still reach
		// children; downX is recorded here because the down event itself goes on to a child.
		return event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - downX;
		// Example: down at 250 and up at 50 give dx -200, past the slop, so page 0 becomes 1; a
		// rightward drag goes back one, clamped to 0 through childCount - 1.
		if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > touchSlop) {
			int page = Math.max(0, Math.min(getChildCount() - 1, currentPage + (dx < 0 ? 1 : -1)));
			if (page != currentPage)
				pageListener.onPageChanged(currentPage, page);
			currentPage = page;
			scrollTo(page * getWidth(), 0);
		}
		return true;
	}
}
