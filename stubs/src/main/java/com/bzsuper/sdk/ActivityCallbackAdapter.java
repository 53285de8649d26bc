// Stands in for the host framework that loads the plug-in: not the real one.
package com.bzsuper.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onCreate(){}
	public void onResume(){}
	public void onPause(){}
	public void onStop(){}
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	public void onRestart(){}
	public void onNewIntent(Intent newIntent){}
	public void onDestroy(){}
}
