/*
 * A dialog whose only content is a text view. It shows a welcome with the stored user name when
 * signed in, or a sign-in prompt otherwise. A click while signed out opens LoginActivity with
 * request code 1.
 */
package com.hj.usa.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hj.login.LoginActivity;
import com.hj.login.utils.LoginUtils;
import com.hj.usa.Library;
import com.hj.usa.util.AppState;

public class PopupAd extends Dialog implements View.OnClickListener {
	/**
	 * Static, so every PopupAd shares it; the constructor sets it from getContent and refresh
	 * copies it into the text view.
	 */
	private static String content;
	private final Library library;
	private final TextView textView;

	public PopupAd(Library library) {
		super(library);
		this.library = library;
		textView = new TextView(library);
		textView.setOnClickListener(this);
		setContentView(textView);
		setContent(getContent());
		refresh();
	}

	public static void setContent(String text) {
		content = text;
	}

	public String getContent() {
		if (AppState.loggedIn)
			return LoginUtils.getUserName(library) + "，欢迎！";
		return "点此登录";
	}

	public void refresh() {
		textView.setText(content);
	}

	@Override
	public void onClick(View view) {
		if (!AppState.loggedIn) {
			// Kept on the library so this open dialog can be updated once the sign-in result comes
			// back.
			library.popup = this;
			library.startActivityForResult(new Intent(library, LoginActivity.class), 1);
		}
	}
}
