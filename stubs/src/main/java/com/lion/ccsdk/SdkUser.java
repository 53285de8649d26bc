// Stands in for the channel SDK for sign-in and billing: not the real one.
package com.lion.ccsdk;

public class SdkUser {
	public String uid, token, userName;
}
