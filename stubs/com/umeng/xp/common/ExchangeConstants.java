package com.umeng.xp.common;

/** Stand-in for the ad SDK's settings. */
public class ExchangeConstants {
	public static boolean full_screen;
}
