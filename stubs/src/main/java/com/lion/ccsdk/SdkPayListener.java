// Stands in for the channel SDK for sign-in and billing: not the real one.
package com.lion.ccsdk;

public interface SdkPayListener {
	void onPayResult(int code, String orderId, String productPayCode);
}
