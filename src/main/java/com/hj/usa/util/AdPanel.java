/*
 * Hides the banner for the rest of the day once the stored close date equals today's yyyyMMdd
 * string, and opens a new PopupAd on every banner click.
 */
package com.hj.usa.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.hj.usa.Library;
import com.hj.usa.view.PopupAd;

import java.util.Date;

public class AdPanel implements View.OnClickListener {
	private final Library library;

	public AdPanel(RelativeLayout adLayout, RelativeLayout closer, Library library) {
		this.library = library;
		if (DateUtil.format(new Date(), "yyyyMMdd").equals(AdPrefs.getCloseDate(library)))
			adLayout.setVisibility(View.GONE);
		adLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		new PopupAd(library).show();
	}
}
