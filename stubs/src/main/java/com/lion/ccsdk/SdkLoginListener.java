// Stands in for the channel SDK for sign-in and billing: not the real one.
package com.lion.ccsdk;

public interface SdkLoginListener {
	void onLoginSuccess(SdkUser user);
	void onLoginFail(String message);
	void onLoginCancel();
}
