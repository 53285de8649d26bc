// Stands in for the host framework that loads the plug-in: not the real one.
package com.bzsuper.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class BzSDK {
	private static BzSDK instance;
	private Activity activity;
	private ActivityCallbackAdapter callback;

	public static BzSDK getInstance(){ if(instance == null){ instance = new BzSDK(); } return instance; }
	public void init(Activity activity){ this.activity = activity; }
	public Context getContext(){ return activity; }
	public Application getApplication(){ return activity.getApplication(); }
	public void runOnMainThread(Runnable runnable){ activity.runOnUiThread(runnable); }
	public void setActivityCallback(ActivityCallbackAdapter callback){ this.callback = callback; }
	public ActivityCallbackAdapter getActivityCallback(){ return callback; }
	public void onResult(int code, String msg){ Log.i("BzSDK", "onResult " + code + " " + msg); }
	public void onLoginResult(String result){ Log.i("BzSDK", "onLoginResult " + result); }
	public void onLogout(){ Log.i("BzSDK", "onLogout"); }
}
