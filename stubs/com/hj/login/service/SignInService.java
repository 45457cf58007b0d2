package com.hj.login.service;

/** Stand-in for the sign-in server: any name and password sign in. */
public class SignInService {
	public static String signIn(String userName, String password) {
		return Integer.toString(userName.hashCode() & 0x7fffffff);
	}
}
