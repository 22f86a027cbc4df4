/*
 * Receives the repeating alarm that CheckNewService schedules and, when every check passes, starts
 * a CheckMessageThread with this receiver and its context. The broadcast must have background
 * notification on, an AppID extra equal to this package name, a usable connection and a current
 * hour inside the configured window; a failed check returns, and most log their reason. The
 * context and notification manager are kept in fields of the instance handed to the thread.
 */
package cn.ralrotra.client3473680;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckMessageThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	
	private Context context;
	public static int counter = 0;
	public NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept on the instance because the network checks below and the thread read it through
		// this receiver.
		this.context = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// check if background notifications are enabled
		SharedPreferences appSettings = context.getSharedPreferences("cn.ralrotra.client3473680_preferences", Context.MODE_PRIVATE);
		boolean disableBgNotification = appSettings.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.DefaultEnableBgNotification).equals("1"))) == false;
		if(disableBgNotification == true) return;
		
		try{
			Bundle bundle = intent.getExtras();
			// A broadcast without extras throws here and the catch returns, so only intents whose
			// AppID equals this package name go further.
			String AppID = bundle.getString("AppID");
			if(AppID == null)
			{
				ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
				return;
			}
			if(AppID != null && !AppID.equals("cn.ralrotra.client3473680") )
			{
				ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+AppID);
				return;
			}
		}catch (Exception e)
		{
			return;
		}
	
		int starttime = Integer.parseInt(appSettings.getString("starttime", "7"));
	 	int endtime = Integer.parseInt(appSettings.getString("endtime", "20"));
								
		ApiClient.log("CheckNewService", "starttime:"+starttime+",endtime"+endtime);
		
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
    	Date curDate = new Date(System.currentTimeMillis());
    	int curHour = Integer.parseInt(formatter.format(curDate));
    	
    	ConnectivityManager connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephone = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);  
		// The network counts only if an active network exists and background data is allowed.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		boolean isConnected = false;
		if (info != null && connectivity.getBackgroundDataSetting()) {  
             int netType = info.getType();  
             int netSubtype = info.getSubtype();  
             // Wi-Fi counts when connected; mobile counts only when its subtype is known (above 0)
             // and the phone is not roaming; every other type counts as disconnected.
             if (netType == ConnectivityManager.TYPE_WIFI) {
            	 isConnected = info.isConnected();  
             } else if (netType == ConnectivityManager.TYPE_MOBILE   
                     && netSubtype > 0 && !telephone.isNetworkRoaming()) {  
            	 isConnected = info.isConnected();  
             } else {  
            	 isConnected = false;  
             }  
        } else {  
        	isConnected = false;  
        }
        
        if (!isConnected) { 
        	 ApiClient.log("CheckNewService", "Network not connect");
        }
        else if(curHour < starttime || curHour > endtime){
        	ApiClient.log("CheckNewService", "Time error");
		}else{  	
        
    		// The check runs on a new thread, and onReceive returns right after starting it.
    		new CheckMessageThread(this, this.context).start();
        }
	}

	
	

}
