package com.umeng.xp.controller;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's data service: no ad server, so no apps. */
public class ExchangeDataService {
	public interface InitializeListener {
		void onReceived(int count);
	}

	public int autofill;
	public InitializeListener initializeListener;
	public final List<String> apps = new ArrayList<String>();

	public ExchangeDataService() {
	}

	public ExchangeDataService(String slotId) {
	}
}
