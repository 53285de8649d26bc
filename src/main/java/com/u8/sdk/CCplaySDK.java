/*
 * Connects the host framework's BzSDK to the CCPaySdk channel SDK: it handles setup, lifecycle
 * forwarding, login, logout, exit, role-data reporting and payment. One lazily created singleton
 * holds the Activity and a login state. Call initSDK(Activity, SDKParams) first, because every
 * later CCPaySdk call uses that Activity. Login callbacks move the state to StateLogined, and
 * logout or a failed login moves it back to StateInited. pay refuses to run until isLogined is
 * true, and results go back through BzSDK.onResult codes.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;
import com.lion.ccsdk.SdkUser;

import org.json.JSONObject;

public class CCplaySDK {
	
	/**
	 * Declaration order matters: login and isLogined compare ordinals, so new states must be
	 * inserted at their place in this sequence.
	 */
	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined;
	}
	
	private SDKState state = SDKState.StateDefault;
	private boolean isSwitchAccount = false;
	private boolean isLogout = false;
	
	/**
	 * The Activity given to initSDK(Activity, SDKParams); it stays null until that call.
	 */
	private Activity context;
	
	private static CCplaySDK instance;
	private CCplaySDK(){
		
	}
	
	/**
	 * Creates the instance on the first call, so every caller shares the same state and context.
	 */
	public static CCplaySDK getInstance(){
		if(instance == null){
			instance = new CCplaySDK();
		}
		return instance;
	}
	
	/**
	 * Stores the Activity before anything else so that initSDK() and all later calls have a
	 * context. It then runs the application-level CCPaySdk hooks and finally the shared setup.
	 */
	public void initSDK(Activity activity, SDKParams sdkParams){
		context = activity;
		
		CCPaySdk.getInstance().onCreate(BzSDK.getInstance().getApplication());
		CCPaySdk.getInstance().attachBaseContext(BzSDK.getInstance().getApplication(), context);

		CCPaySdk.getInstance().onTerminate();
		
		parseSDKParams(sdkParams);
		initSDK();
		
	}
	

	/**
	 * Marks the state as StateIniting while it registers the logout listener and lifecycle
	 * forwarding. It then reports code 1 and moves to StateInited. login calls it again when the
	 * state is StateDefault or StateIniting, and each run registers the listeners anew.
	 */
	public void initSDK(){
		
		this.state = SDKState.StateIniting;
		
		CCPaySdk.getInstance().init(context);
		CCPaySdk.getInstance().onCreate(context);
		
		CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
			
			@Override
			public void onLoginOut() {
				// Dropping back to StateInited makes isLogined false, so pay is blocked until the
				// next successful login.
				state = SDKState.StateInited;
				BzSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						BzSDK.getInstance().onLogout();
					}
				});
			}
		});
		
		// Sends each host Activity lifecycle event to the matching CCPaySdk method, always using
		// the stored context.
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			
			@Override
			public void onCreate() {
				super.onCreate();
				CCPaySdk.getInstance().onCreate(context);
			}
			
			@Override
			public void onResume() {
				super.onResume();
				CCPaySdk.getInstance().onResume(context);
			}
			
			@Override
			public void onPause() {
				super.onPause();
				CCPaySdk.getInstance().onPause(context);
			}
			
			@Override
			public void onStop() {
				super.onStop();
				CCPaySdk.getInstance().onStop(context);
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				CCPaySdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
			}
			
			@Override
			public void onRestart() {
				super.onRestart();
				CCPaySdk.getInstance().onRestart(context);
			}
			
			@Override
			public void onNewIntent(Intent newintent) {
				super.onNewIntent(newintent);
				CCPaySdk.getInstance().handleIntent(context, newintent);
			}
			
			@Override
			public void onDestroy() {
				super.onDestroy();
				CCPaySdk.getInstance().onDestroy(context);
			}
		});
		
		BzSDK.getInstance().onResult(1, "init success");
		this.state = SDKState.StateInited;
	}
	
	private void parseSDKParams(SDKParams sdkParams) {
		
	}

	/**
	 * With no network it reports code 0 and does not try to log in. Otherwise the channel login
	 * runs on the main thread with auto-login enabled.
	 */
	public void login() {
		if(state.ordinal() < SDKState.StateInited.ordinal()){
			initSDK();
		}
		if(!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext()))
		{
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
		}
		else
		{
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					loginSDK(true);
				}
			});
		}
	}
	
	
	public void loginSDK(boolean autoLogin){
		CCPaySdk.getInstance().login(context, autoLogin, new SdkLoginListener() {
			
			@Override
			public void onLoginSuccess(SdkUser user) {
				state = SDKState.StateLogined;
				
				CCPaySdk.getInstance().showFloating(context);
				
				JSONObject jo = new JSONObject();
				// If a put fails, the error is printed and the JSON built so far is still sent.
				try {
					jo.put("uid", user.uid);
					jo.put("token", user.token);
					jo.put("userName", user.userName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				BzSDK.getInstance().onLoginResult(jo.toString());
				
			}
			
			@Override
			public void onLoginFail(String message) {
				// A failure reports code 5 with the channel's message and leaves the SDK able to
				// retry login.
				state = SDKState.StateInited;
				BzSDK.getInstance().onResult(5, "login failed.message:" + message);
				
			}
			
			@Override
			public void onLoginCancel() {
				// show the login again, this time without auto login
				loginSDK(false);
			}
		});
		
	}
	
	public void switchLogin() {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Only the channel logout is called here; host notification happens in the logout
				// listener registered in initSDK().
				CCPaySdk.getInstance().logout(context);
				isSwitchAccount = true;
			}
		});
	}
	
	public void logout() {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				CCPaySdk.getInstance().logout(context);
				isLogout = true;
			}
		});
	}
	
	public void showUserCenter() {
	}
	
	public void exit() {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				CCPaySdk.getInstance().exitApp(context, true, new SdkExitAppListener() {
					@Override
					public void onExitApp() {
						// Finishes the Activity, asks the channel to kill the app, then ends the
						// process with System.exit(0).
						context.finish();
						CCPaySdk.getInstance().killApp(context);
						System.exit(0);
					}
				});
			}
		});
	}
	

	public void submitGameData(final UserExtraData data) {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final PlayUserInfo userData = new PlayUserInfo();				
				userData.setDataType(data.getDataType());
				userData.setServerID(data.getServerID());
				userData.setServerName(data.getServerName());
				// Data type 1 sends only the type and server fields. Every other type also carries
				// money and role details.
				if(1!=data.getDataType()){
					userData.setMoneyNum(data.getMoneyNum());
					userData.setRoleCreateTime(data.getRoleCreateTime());
					userData.setRoleID(data.getRoleID());
					if(data.getRoleLevel()!=null)
					{
						// The level string must be a decimal integer, or parseInt throws inside
						// the main-thread runnable.
						userData.setRoleLevel(Integer.parseInt(data.getRoleLevel()));
					}
					userData.setRoleLevelUpTime(data.getRoleLevelUpTime());
					userData.setRoleName(data.getRoleName());
				}
				CCPaySdk.getInstance().submitExtraData(userData);
			}
		});
	}
	
	public void pay(final PayParams data) {
		// Payment requires StateLogined; otherwise it reports code 2 and returns.
		if(!this.isLogined()){
			BzSDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}
		
		if(!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext()))
		{
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
		}
		// order IDs shorter than 23 characters are rejected
		else if("".equals(data.getOrderID()) || data.getOrderID().length() < 23){
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {	
					Toast.makeText(context, "订单号异常,请稍候重试", Toast.LENGTH_SHORT).show();
				}
			});
		}
		else
		{
			// The role info is sent as data type 4 with gender fixed at 1. The server ID is parsed
			// from its string form only when present.
			final PlayUserInfo user = new PlayUserInfo();
			user.setDataType(4);
			if(data.getServerId() != null){
				user.setServerID(Integer.parseInt(data.getServerId()));}
			user.setServerName(data.getServerName());
			user.setMoneyNum(data.getPrice());
			user.setRoleGender(1);
			user.setRoleID(data.getRoleId());
			user.setRoleLevel(data.getRoleLevel());
			user.setRoleName(data.getRoleName());
			user.setVip(data.getVip());
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					String goodsID = "";
					// The order ID is passed twice, the goods ID is empty, and the price is turned
					// into a string by concatenation, so a price of 6 is sent as "6".
					CCPaySdk.getInstance().pay4OLGame(context, data.getOrderID(), goodsID, data.getProductName(), data.getPrice() + "", data.getOrderID(),user, new SdkPayListener() {

						@Override
						public void onPayResult(int code, String orderid, String product_pay_code) {
							// Channel codes map to host codes as follows: 200 to 10, 201 and 203
							// to 11, and 202 to 34. Any other code reports nothing.
							switch (code) {
							case 200:
								BzSDK.getInstance().onResult(10, "支付成功");
								break;
								
							case 201:
								BzSDK.getInstance().onResult(11, "pay failed. code:" + code);
								break;
							case 203:
								BzSDK.getInstance().onResult(11, "pay cancel. code:" + code);
								break;
							case 202:
								BzSDK.getInstance().onResult(34, "pay unknown. code:" + code);
								break;
							default:
								break;
							}
						}
					});
				}
			});
			

		}
	}

	public boolean isLogined() {
		// StateLogined is the last constant, so this is true only in that state.
		if(state.ordinal()>= SDKState.StateLogined.ordinal()){
			return true;
		}
		return false;
	}

}
