/*
 * Adds the stored user name under key "user" to each submitted feedback map, only while
 * AppState.loggedIn is set; otherwise the map passes unchanged.
 */
package com.hj.usa;

import com.hj.login.utils.LoginUtils;
import com.hj.usa.util.AppState;
import com.umeng.fb.UMFeedbackService;

import java.util.Map;

public class FeedbackListener implements UMFeedbackService.FeedBackListener {
	private final Library library;

	public FeedbackListener(Library library) {
		this.library = library;
	}

	@Override
	public void onSubmit(Map<String, String> feedback) {
		if (AppState.loggedIn)
			feedback.put("user", LoginUtils.getUserName(library));
	}
}
