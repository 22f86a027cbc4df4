/*
 * Started service that, when background notification is on, schedules a repeating wake-up alarm
 * broadcasting to CheckAlarmReceiver with the AppID extra that receiver demands; onDestroy cancels
 * that alarm. The period comes from the "interval" preference in milliseconds, six hours by
 * default. Binding returns a ServiceBinder built around this service.
 */
package cn.ralrotra.client3473680;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService extends Service {
		
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;  
	/**
	 * 6 × 60 × 60 × 1000 = 21600000 ms. Being static, a value parsed in onCreate stays the default
	 * for later creations in the same process.
	 */
	private static long intervalMillis = 21600000; // 6 hours
	private final IBinder binder =  new ServiceBinder(this); 
	
	@Override
	public IBinder onBind(Intent intent) {
		//Return the communication channel to the service.

		 ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	
	@Override
	public void onCreate() {
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences appSettings = getSharedPreferences("cn.ralrotra.client3473680_preferences", MODE_PRIVATE);
		boolean enabled = appSettings.getBoolean("bgnotification", Boolean.valueOf(getString(R.string.DefaultEnableBgNotification).equals("1")));
		if(enabled)
		{
			ApiClient.log("CheckNewService", "startING");
			// The interval is stored as a string of milliseconds and parsed as a long.
			String intervalstr = appSettings.getString("interval", String.valueOf(intervalMillis));
	
			intervalMillis = Long.parseLong(intervalstr);
			 
			 ApiClient.log("CheckNewService", "interval:" + intervalMillis);
			 
			 // create intentand setup repeating alarm
			 Intent checkAlarmReceiverIntent = new Intent(this, CheckAlarmReceiver.class);
			 checkAlarmReceiverIntent.putExtra("AppID", "cn.ralrotra.client3473680");
			 alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			 
			 // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
			 // creation, so setRepeating replaces the earlier alarm instead of adding a second.
			 alarmIntent = PendingIntent.getBroadcast(
			    	this, 0, checkAlarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			 // The first trigger is now, so a check runs at once and then each interval; elapsed
			 // time counts through sleep and the alarm wakes the device.
			 alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 
				       SystemClock.elapsedRealtime(), // triggerAtTime
				       intervalMillis, 
				       alarmIntent);
		}else
		{
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}
	
	
	@Override
	public void onDestroy() {
		
		ApiClient.log("CheckNewService", "onDestroy");
	   	// Both stay null when notifications were off in onCreate, leaving nothing to cancel.
	   	if(alarmManager != null)
    	{
    		if(alarmIntent != null)
    			alarmManager.cancel(alarmIntent); 
    	}
    	
    	super.onDestroy();
	}
	

	
	
		
	
}
