package com.u8.sdk;

import android.app.Activity;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part: runs each of the plug-in's jobs in a game's activity and prints what the stand-ins log. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run(){
		// Prints every Log call, the stubs' included, to stdout, so a run shows the whole
		// exchange.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BzSDK.getInstance().init(activity);
		CCplaySDK sdk = CCplaySDK.getInstance();
		sdk.initSDK(activity, new SDKParams());
		sdk.login();
		UserExtraData role = new UserExtraData();
		role.dataType = 2; role.serverID = 1; role.serverName = "S1"; role.roleID = "1001"; role.roleName = "Hero"; role.roleLevel = "10";
		sdk.submitGameData(role);
		PayParams order = new PayParams();
		// This id has 24 characters, which is more than the 22 that pay refuses.
		order.orderID = "ORDER-20261212-000000001"; order.productName = "60 gems"; order.price = 6; order.serverId = "1";
		sdk.pay(order);
		// The callback is the one initSDK registered, so this reaches the channel's onPause.
		BzSDK.getInstance().getActivityCallback().onPause();
		sdk.switchLogin();
		sdk.logout();
		// the exit dialog is left open: confirming it ends the JVM with System.exit
		sdk.exit();
	}
}
