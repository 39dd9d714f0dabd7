/*
 * Handles push broadcasts by their action. It logs the registration id, notification arrivals,
 * rich push callbacks and connection changes. Custom messages are forwarded to MainActivity by
 * local broadcast. A tapped notification opens a screen chosen by the "type" field in its extras
 * JSON. printBundle turns every extra into log text before the action is dispatched.
 */
package com.example.jpushdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.bravolor.teachersystem.main.MainActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, such as a missing bundle or malformed JSON, is logged and ends handling.
		try
		{
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
				String extras = bundle.getString("cn.jpush.android.EXTRA");
				if(extras != null)
				{
					JSONObject extrasJsonObject = new JSONObject(extras);
					// getString throws JSONException when type is absent, which ends handling
					// through the outer catch; any value other than 1 or 2 opens nothing.
					String type = extrasJsonObject.getString("type");
					if(type != null && "1".equals(type))
					{
						// The target is named by an action string, so it starts whichever activity
						// declares that action; the whole push bundle goes along for that screen
						// to read.
						Intent intentToReportClass = new Intent("com.bravolor.teachersystem.user.ReportClassHistoryActivity");
						intentToReportClass.putExtras(bundle);
						// NEW_TASK is needed because a receiver's context is not an activity;
						// CLEAR_TOP removes activities above an existing instance of the target.
						intentToReportClass.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intentToReportClass);
					}
					else if(type != null && "2".equals(type))
					{
						Intent intentToMain = new Intent("com.bravolor.teachersystem.main.MainActivity");
						intentToMain.putExtras(bundle);
						// This extra marks the type 2 route into MainActivity, asking it to open
						// the class table.
						intentToMain.putExtra("isOpenClassTable","temp");
						intentToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intentToMain);
					}
				}

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Defaults to false when the extra is missing.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Each key is read with the getter matching its type, since NOTIFICATION_ID holds an int
		// and CONNECTION_CHANGE a boolean; all other keys are read as strings.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if(key.equals("cn.jpush.android.EXTRA")){
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// Each top-level JSON field becomes its own line under the EXTRA key; a parse
					// error is logged and only that key is skipped.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	//send msg to MainActivity
	private void processCustomMessage(Context context, Bundle bundle) {
		// Custom messages are dropped entirely when MainActivity is not in the foreground.
		if (MainActivity.isForeground) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// Extras are attached only if they parse as a JSON object with at least one field; a
			// parse failure still sends the message, without extras.
			if (!TextUtils.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			// A local broadcast delivers the message only to receivers inside this app's process.
			LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
		}
	}
}
