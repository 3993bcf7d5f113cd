/*
 * Starts the push service on every incoming broadcast, then branches on the broadcast action. A
 * registration broadcast logs the registration id, and a custom message logs its text. A received
 * notification logs its id and registration id and passes the extras bundle to
 * receivingNotification, which logs title, alert and extras. An opened notification launches
 * MainActivity, a rich-push callback logs its extra, and a connection change logs the new state.
 * Any other action is logged as unhandled.
 */
package com.ixtetor.app.recriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.ixtetor.app.MainActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The service is started before the action is inspected, so this happens for every action,
		// including unhandled ones.
		Intent pushintent =new Intent(context, PushService.class);
		
		context.startService(pushintent);
		
		Bundle bundle = intent.getExtras();
		
		// The constant string is the receiver of equals, so a broadcast with a null action matches
		// no branch and ends in the final else instead of throwing.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            
            receivingNotification(context,bundle);
            
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			openActivity(context);
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// A missing extra is reported as disconnected (false).
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	
	/**
	 * Only reads and logs the three notification fields; nothing is shown or stored.
	 */
	private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
	}
	
	
	
	private void openActivity(Context context) {
		Intent i = new Intent(context, MainActivity.class);
		// The receiver's context is not an Activity, and Android requires this flag to start an
		// activity from a non-activity context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
