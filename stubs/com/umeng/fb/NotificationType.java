package com.umeng.fb;

/** Stand-in for the feedback SDK's reply notification types. */
public enum NotificationType {
	AlertDialog
}
