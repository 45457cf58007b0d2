/*
 * Shows a text box in a dialog, passes the typed text to the listener and appends it to
 * feedback.txt in app storage, where the Umeng SDK sends feedback to its server.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the feedback SDK: a screen whose feedback is stored in a file. */
public class UMFeedbackService implements DialogInterface.OnClickListener {
	public interface FeedBackListener {
		void onSubmit(Map<String, String> feedback);
	}

	private static FeedBackListener listener;
	private static boolean goBackVisible;
	private final EditText text;

	private UMFeedbackService(Context context) {
		text = new EditText(context);
	}

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	public static void setGoBackButtonVisible() {
		goBackVisible = true;
	}

	public static void setFeedBackListener(FeedBackListener feedBackListener) {
		listener = feedBackListener;
	}

	public static void openUmengFeedbackSDK(Context context) {
		UMFeedbackService screen = new UMFeedbackService(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(screen.text)
				.setPositiveButton("发送", screen);
		if (goBackVisible)
			builder.setNegativeButton("返回", null);
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map<String, String> feedback = new HashMap<String, String>();
		feedback.put("content", text.getText().toString());
		if (listener != null)
			listener.onSubmit(feedback);
		try {
			FileOutputStream out = text.getContext().openFileOutput("feedback.txt",
					Context.MODE_APPEND);
			out.write((feedback + "\n").getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
