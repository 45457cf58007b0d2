/*
 * Fills the list with the service's app names, or one placeholder when there are none, and a
 * tapped image opens that list in a dialog; no ads are fetched from a server.
 */
package com.umeng.xp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;

import java.util.Arrays;

/** Stand-in for the ad SDK's views: lists the service's apps. */
public class ExchangeViewManager implements View.OnClickListener, Runnable {
	private final Context context;
	private final ExchangeDataService service;
	private ListView listView;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		this.context = context;
		this.service = service;
	}

	public void addView(int type, ImageView image, Drawable drawable) {
		image.setImageDrawable(drawable);
		image.setOnClickListener(this);
	}

	public void addView(ViewGroup container, ListView list) {
		listView = list;
		list.post(this);
	}

	@Override
	public void run() {
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				service.apps.isEmpty() ? Arrays.asList("暂无推荐应用") : service.apps));
		if (service.initializeListener != null)
			service.initializeListener.onReceived(service.apps.size());
	}

	@Override
	public void onClick(View view) {
		listView = new ListView(context);
		run();
		Dialog dialog = new Dialog(context, ExchangeConstants.full_screen
				? android.R.style.Theme_Black_NoTitleBar_Fullscreen : 0);
		dialog.setContentView(listView);
		dialog.show();
	}
}
