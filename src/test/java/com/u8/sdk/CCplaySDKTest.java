/*
 * Robolectric tests that drive the plug-in's CCplaySDK inside a real-looking Activity and judge
 * each job by what ends up in the Android log under the tags BzSDK and CCPaySdk, plus the latest
 * toast or alert dialog. setUp fixes the channel's payment answer, builds the activity and hands
 * it to BzSDK before calling initSDK, so BzSDK's context and main-thread calls, which use that
 * activity, are ready before initSDK runs. The helpers logs and last read those messages back in
 * the order they were written. Most assertions compare the newest line under a tag. Tests steer
 * the channel's answers through its static fields nextLogin and payCode.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;
import com.lion.ccpay.sdk.CCPaySdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CCplaySDKTest {
	private final CCplaySDK sdk = CCplaySDK.getInstance();
	private Activity activity;

	@Before
	public void setUp(){
		// payCode is a static field of CCPaySdk, so it is reset here to 201, the unpaid answer;
		// the payment test leaves it at 202, which would otherwise carry into later tests.
		CCPaySdk.payCode = 201;
		// setup() takes the activity through create, start and resume, so get() returns a live
		// activity that dialogs and toasts can attach to.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BzSDK.getInstance().init(activity);
		sdk.initSDK(activity, new SDKParams());
	}

	/**
	 * Gathers the message text of each log entry written under the tag, oldest first.
	 */
	private static List<String> logs(String tag){
		List<String> msgs = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)){
			msgs.add(item.msg);
		}
		return msgs;
	}

	/**
	 * With no message under the tag, get(-1) throws an IndexOutOfBoundsException, which fails the
	 * test instead of returning a value.
	 */
	private static String last(String tag){
		List<String> msgs = logs(tag);
		return msgs.get(msgs.size() - 1);
	}

	@Test
	public void init(){
		// Only setUp's initSDK has run here, so the newest host line must be its success report
		// with code 1.
		assertEquals("onResult 1 init success", last("BzSDK"));
		assertTrue(logs("CCPaySdk").contains("init"));
		assertFalse(sdk.isLogined());
	}

	@Test
	public void login(){
		sdk.login();
		// nextLogin is null here, so the channel answers onLoginSuccess with two UUID.randomUUID()
		// strings, each 36 characters of hex digits and hyphens, and the user name guest; the
		// regex matches that JSON exactly.
		assertTrue(last("BzSDK").matches("onLoginResult \\{\"uid\":\"[-0-9a-f]{36}\",\"token\":\"[-0-9a-f]{36}\",\"userName\":\"guest\"\\}"));
		assertTrue(logs("CCPaySdk").contains("showFloating"));
		assertTrue(sdk.isLogined());
	}

	@Test
	public void loginFailsWithoutNetworkOrOnTheChannelsAnswer(){
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Clearing the active network makes SDKTools.isNetworkAvailable return false; the saved
		// value is restored afterwards so the later logins in this test can reach the channel.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		sdk.login();
		assertEquals("onResult 0 The network now is unavailable", last("BzSDK"));
		assertFalse(logs("CCPaySdk").contains("login autoLogin=true"));
		shadowOf(connectivity).setActiveNetworkInfo(network);

		// Each channel login reads nextLogin and clears it, so the value steers only the next
		// call; any text but cancel becomes onLoginFail, expected as code 5 with the text
		// appended.
		CCPaySdk.nextLogin = "denied";
		sdk.login();
		assertEquals("onResult 5 login failed.message:denied", last("BzSDK"));
		assertFalse(sdk.isLogined());

		// After a cancel the test expects a second channel login with autoLogin=false; nextLogin
		// was cleared by the first call, so that one succeeds.
		CCPaySdk.nextLogin = "cancel";
		sdk.login();
		assertTrue(logs("CCPaySdk").contains("login autoLogin=false"));
		assertTrue(last("BzSDK").startsWith("onLoginResult "));
		assertTrue(sdk.isLogined());
	}

	@Test
	public void switchAccountAndLogout(){
		sdk.login();
		sdk.switchLogin();
		assertEquals("onLogout", last("BzSDK"));
		assertFalse(sdk.isLogined());
		sdk.login();
		sdk.logout();
		assertFalse(sdk.isLogined());
		// One logout and one onLogout come from switchLogin and one of each from logout; the
		// channel's logout calls back the listener registered through setOnLoginOutListener.
		assertEquals(2, Collections.frequency(logs("CCPaySdk"), "logout"));
		assertEquals(2, Collections.frequency(logs("BzSDK"), "onLogout"));
	}

	@Test
	public void exitShowsTheChannelsDialog(){
		sdk.exit();
		// The dialog's Leave button is never pressed, so the listener passed to exitApp does not
		// run.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void submitGameDataSendsRoleFieldsUnlessTypeIsOne(){
		UserExtraData data = new UserExtraData();
		// For dataType 1 the role fields are expected to be left unset: roleID and roleName arrive
		// as null and roleLevel as 0, the int default in PlayUserInfo.
		data.dataType = 1; data.serverID = 7; data.serverName = "S7"; data.roleID = "r1"; data.roleName = "Hero"; data.roleLevel = "12";
		sdk.submitGameData(data);
		String sent = last("CCPaySdk");
		assertTrue(sent.contains("dataType=1 serverID=7 serverName=S7 "));
		assertTrue(sent.contains("roleID=null roleLevel=0 ") && sent.contains("roleName=null"));
		// With dataType 2 the string roleLevel "12" is expected to arrive as the int 12.
		data.dataType = 2;
		sdk.submitGameData(data);
		sent = last("CCPaySdk");
		assertTrue(sent.contains("dataType=2 serverID=7 serverName=S7 "));
		assertTrue(sent.contains("roleID=r1 roleLevel=12 ") && sent.contains("roleName=Hero"));
	}

	@Test
	public void payNeedsLoginAndALongOrderIdAndMapsTheAnswers(){
		PayParams order = new PayParams();
		order.orderID = "12345678901234567890123"; order.productName = "Gems"; order.price = 6; order.serverId = "3"; order.roleId = "r1";
		sdk.pay(order);
		assertEquals("onResult 2 The sdk is not logined.", last("BzSDK"));

		sdk.login();
		// Twenty-two characters is expected to be refused with a toast before pay4OLGame is
		// called; the twenty-three character ID used below passes.
		order.orderID = "1234567890123456789012";
		sdk.pay(order);
		assertEquals("订单号异常,请稍候重试", ShadowToast.getTextOfLatestToast());
		assertFalse(last("CCPaySdk").startsWith("pay4OLGame"));

		order.orderID = "12345678901234567890123";
		// Each payCode is handed back by the channel's onPayResult, and the test expects its
		// mapping; for example, 203 must give "onResult 11 pay cancel. code:203".
		int[] codes = {201, 200, 203, 202};
		String[] results = {"11 pay failed. code:201", "10 支付成功", "11 pay cancel. code:203", "34 pay unknown. code:202"};
		for(int i = 0; i < codes.length; i++){
			CCPaySdk.payCode = codes[i];
			sdk.pay(order);
			assertEquals("onResult " + results[i], last("BzSDK"));
		}
		// The newest channel line is the fourth pay4OLGame. It logs the order ID, the product
		// name, the price as the string "6" and PlayUserInfo.toString(), where the plug-in is
		// expected to set dataType 4 and roleGender 1.
		String call = last("CCPaySdk");
		assertTrue(call.startsWith("pay4OLGame 12345678901234567890123 Gems 6 dataType=4 serverID=3 "));
		assertTrue(call.contains("roleID=r1 ") && call.contains("roleGender=1"));
	}

	@Test
	public void activityEventsReachTheChannel(){
		// getActivityCallback returns null until setActivityCallback is called, so this line also
		// requires that an adapter was registered during setUp.
		BzSDK.getInstance().getActivityCallback().onPause();
		assertEquals("onPause", last("CCPaySdk"));
	}
}
