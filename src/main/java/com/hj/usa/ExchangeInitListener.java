/*
 * When the exchange data service reports zero apps, the drawer's content gets the more_panel_bg
 * background; any other count leaves it unchanged.
 */
package com.hj.usa;

import com.umeng.xp.controller.ExchangeDataService;

public class ExchangeInitListener implements ExchangeDataService.InitializeListener {
	private final Library library;

	public ExchangeInitListener(Library library) {
		this.library = library;
	}

	@Override
	public void onReceived(int count) {
		if (count == 0)
			library.drawer.setContentViewBackground(R.drawable.more_panel_bg);
	}
}
