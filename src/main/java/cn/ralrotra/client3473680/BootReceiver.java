/*
 * Handles two kinds of broadcast, both reading the same preference file. A push action,
 * "android.cn.ralrotra.push" followed by the BusinessName string, turns the message extras into a
 * system notification that opens AlarmAlert, but only inside the configured hours and when
 * background notification is on. A boot-completed or "cn.ralrotra.push.destroy" action starts
 * either the polling CheckNewService (StartMethod "http") or the TuisongService ("socket") if the
 * user is logged in and notifications are on; otherwise it calls MyApplication.instance.exit().
 */
package cn.ralrotra.client3473680;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.UrlHelper;
import unnamed.AlarmInfo;

/**
 * 接收推送消息并显示通知，开机时启动后台检查服务
 *
 */
public class BootReceiver  extends BroadcastReceiver {

	/**
	 * Fetched on the first push this receiver instance handles and reused after that.
	 */
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService", "android"+".cn.ralrotra.push"+context.getString(R.string.BusinessName) );
		ApiClient.log("TuisongService", "intent.getAction() = " +intent.getAction());
		if(intent.getAction().equals("android"+".cn.ralrotra.push"+context.getString(R.string.BusinessName))){
				
			if (notificationManager == null) {
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			
			SharedPreferences appSettings = context.getSharedPreferences("cn.ralrotra.client3473680_preferences", Context.MODE_PRIVATE);
						
			// Hours are stored as strings and parsed here; unset preferences give a 7 to 20
			// window.
			int starttime = Integer.parseInt(appSettings.getString("starttime", "7"));
			int endtime = Integer.parseInt(appSettings.getString("endtime", "20"));
			boolean vibrate = appSettings.getBoolean("vibrate", false);
						
			int counter;
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			Date curDate = new Date(System.currentTimeMillis());
			// The "HH" pattern yields the local hour from 0 to 23.
			int curHour = Integer.parseInt(formatter.format(curDate));
		
			// Both bounds are inclusive: with the defaults, a message at 06:59 or 21:00 returns,
			// while one at 07:00 or 20:59 goes on.
			if(curHour < starttime || curHour > endtime) return;
			// is bg notification enabled?
			if(appSettings.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.DefaultEnableBgNotification).equals("1"))) == false) return;
					
			Bundle bundle = intent.getExtras();
			
			// A push without extras has no message to show, so nothing is posted.
			if(bundle == null) return;
			
			AlarmInfo alarmInfo = new AlarmInfo();			
			alarmInfo.scId = bundle.getInt("SCID");
			alarmInfo.softId = bundle.getInt("SoftID");
			alarmInfo.newLastId = bundle.getLong("NewLastID");
			alarmInfo.newContent = bundle.getString("NewContent");
			alarmInfo.zhuiType = bundle.getInt("ZhuiType");
			alarmInfo.zhuiId = bundle.getInt("ZhuiID");
			
			Notification notification = new Notification(R.drawable.icon1, context.getString(R.string.Alarm_MessageReceivedHint), System.currentTimeMillis());
		
			// DEFAULT_ALL adds vibration and lights to the sound; without the vibrate setting only
			// the default sound plays.
			if(vibrate == true){ 
				notification.defaults =Notification.DEFAULT_ALL;
			}else{
				notification.defaults =Notification.DEFAULT_SOUND;
			}
						
			// The notification is removed once the user taps it.
			notification.flags |=Notification.FLAG_AUTO_CANCEL; 
		
			Intent notificationIntent = new Intent(context, AlarmAlert.class);
			Bundle extras = new Bundle();
        
			// Same keys AlarmAlert reads back in its onCreate.
			extras.putInt("SCID", alarmInfo.scId );
			extras.putInt("SoftID", alarmInfo.softId);
			extras.putLong("NewLastID", alarmInfo.newLastId);
			extras.putString("NewContent", alarmInfo.newContent);
			extras.putInt("ZhuiType", alarmInfo.zhuiType);
			extras.putInt("ZhuiID", alarmInfo.zhuiId);
        	
			notificationIntent.putExtras(extras);
        	
			// NEW_TASK is needed because the activity is started from a receiver context, not from
			// an activity.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
			// The long message id, narrowed to its low 32 bits, is the request code, so messages
			// with different ids get separate PendingIntents, and a repeat of the same id replaces
			// the extras through FLAG_UPDATE_CURRENT; 5000000000 narrows to 705032704.
			PendingIntent contentIntent = PendingIntent.getActivity(context, (int) alarmInfo.newLastId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			notification.contentIntent = contentIntent;
			notification.extras.putString(Notification.EXTRA_TITLE, context.getString(R.string.AlarmID));
			notification.extras.putString(Notification.EXTRA_TEXT, alarmInfo.newContent);
			// The same narrowed id is the notification id, so a later message with an equal id
			// replaces the shown notification while other ids stack up.
			counter = (int) alarmInfo.newLastId;
			notificationManager.notify(counter, notification);
			
		}else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||	intent.getAction().equals("cn.ralrotra.push.destroy"))  {
			ApiClient.log("CheckNewService", "program start");

			// check values from preferences
			SharedPreferences appSettings = context.getSharedPreferences("cn.ralrotra.client3473680_preferences", Context.MODE_PRIVATE);
			// A separate preference file holds the stored login string.
			SharedPreferences loginInfo = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			
			// check if background notifications are enabled
			boolean disableBgNotification = appSettings.getBoolean(
					"bgnotification",
					Boolean.valueOf(context.getString(R.string.DefaultEnableBgNotification)
							.equals("1"))) == false;
			// With background notification off, nothing is started and the app exits.
			if (disableBgNotification == true) {
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.exit();
				return;
			}
			
			
			// An empty string, the default, means no one has logged in.
			String loginstr = loginInfo.getString("loginstr", "");
			if (!"".equals(loginstr)) {
				ApiClient.log("CheckNewService", "user has login");
				// The stored login string goes into the static UrlHelper.loginStr before any
				// service starts.
				UrlHelper.loginStr = loginstr;
				// user has login, so start the background service
				if (context.getString(R.string.StartMethod).equals("http")) {
					// A service is started only when main.isServiceRunning does not find it by
					// class name.
					if(!main.isServiceRunning(context, "cn.ralrotra.client3473680.CheckNewService"))
					{
						// setPackage limits the action-based intent to this app, as Android
						// requires for starting a service.
						Intent checkNewServiceIntent = new Intent("cn.ralrotra.client3473680.CheckNewService").setPackage(context.getPackageName());
						context.startService(checkNewServiceIntent);
					}
				}
				// Both checks compare the same string, so at most one of the two services is
				// started.
				if (context.getString(R.string.StartMethod).equals("socket")) {
					if(!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
					{
						Intent pushServiceIntent = new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName());
						context.startService(pushServiceIntent);
					}
				}
			
				
			} else {
				ApiClient.log("CheckNewService", "user has no login");
				// Without a login no service runs and the app exits.
				MyApplication.instance.exit();
			}
						
		}  
	}	
	

}
