/*
 * Process-wide values held in static fields; loggedIn decides whether user-specific text and
 * feedback fields are used.
 */
package com.hj.usa.util;

public class AppState {
	public static int screenWidth, screenHeight;
	public static float scaleX, scaleY;
	public static boolean loggedIn;
}
