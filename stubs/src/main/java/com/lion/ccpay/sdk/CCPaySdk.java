// Stands in for the channel SDK for sign-in and billing: not the real one.
package com.lion.ccpay.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;
import com.lion.ccsdk.SdkUser;

import java.util.UUID;

public class CCPaySdk {
	/** Set by tests only: the next login answers "cancel" with onLoginCancel, any other text with onLoginFail. */
	public static String nextLogin;
	/** Set by tests only: the answer to a payment; 201 is unpaid. */
	public static int payCode = 201;

	private static CCPaySdk instance;
	private SdkLogoutListener logoutListener;

	public static CCPaySdk getInstance(){ if(instance == null){ instance = new CCPaySdk(); } return instance; }

	private static void log(String msg){ Log.i("CCPaySdk", msg); }

	public void onCreate(Application application){ log("onCreate application"); }
	public void attachBaseContext(Application application, Activity activity){ log("attachBaseContext"); }
	public void onTerminate(){ log("onTerminate"); }
	public void init(Activity activity){ log("init"); }
	public void onCreate(Activity activity){ log("onCreate"); }
	public void onResume(Activity activity){ log("onResume"); }
	public void onPause(Activity activity){ log("onPause"); }
	public void onStop(Activity activity){ log("onStop"); }
	public void onRestart(Activity activity){ log("onRestart"); }
	public void onDestroy(Activity activity){ log("onDestroy"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){ log("onActivityResult " + requestCode + " " + resultCode); }
	public void handleIntent(Activity activity, Intent intent){ log("handleIntent"); }
	public void showFloating(Activity activity){ log("showFloating"); }
	public void killApp(Activity activity){ log("killApp"); }
	public void submitExtraData(PlayUserInfo info){ log("submitExtraData " + info); }
	public void setOnLoginOutListener(SdkLogoutListener listener){ logoutListener = listener; }

	public void logout(Activity activity){
		log("logout");
		logoutListener.onLoginOut();
	}

	public void login(Activity activity, boolean autoLogin, SdkLoginListener listener){
		log("login autoLogin=" + autoLogin);
		String answer = nextLogin;
		nextLogin = null;
		if(answer == null){
			SdkUser user = new SdkUser();
			user.uid = UUID.randomUUID().toString();
			user.token = UUID.randomUUID().toString();
			user.userName = "guest";
			listener.onLoginSuccess(user);
		}else if("cancel".equals(answer)){
			listener.onLoginCancel();
		}else{
			listener.onLoginFail(answer);
		}
	}

	public void pay4OLGame(Activity activity, String orderId, String goodsId, String productName, String price, String orderIdAgain, PlayUserInfo user, SdkPayListener listener){
		log("pay4OLGame " + orderId + " " + productName + " " + price + " " + user);
		listener.onPayResult(payCode, orderId, goodsId);
	}

	public void exitApp(Activity activity, boolean confirm, final SdkExitAppListener listener){
		log("exitApp");
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){ listener.onExitApp(); }
				})
				.setNegativeButton("Stay", null).show();
	}
}
