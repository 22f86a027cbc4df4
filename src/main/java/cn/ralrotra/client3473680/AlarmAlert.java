/*
 * Shows a pushed message as a dialog. onCreate copies the six extras that BootReceiver packs into
 * its notification intent into an AlarmInfo, then offers an open button and a dismiss button whose
 * listeners both receive this activity. onResume and onPause start and stop a statistics session
 * chosen by the StatsMode string resource: "1" uses NdAnalytics, "2" uses ApiClient, and any other
 * value records nothing.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;
import unnamed.ApiClient;

public class AlarmAlert extends Activity {

	/**
	 * 接到消息提醒
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with MyApplication.instance, as the other activities here do.
		MyApplication.instance.addActivity(this);
		
		AlarmInfo alarmInfo = new AlarmInfo();
		
		Intent intent = getIntent();		
		Bundle bundle = intent.getExtras();			
		// The keys match those BootReceiver writes; Bundle gives 0 for a missing number key and
		// null for a missing string.
		alarmInfo.scId = bundle.getInt("SCID");
		alarmInfo.softId = bundle.getInt("SoftID");
		alarmInfo.newLastId = bundle.getLong("NewLastID");
		alarmInfo.newContent = bundle.getString("NewContent");
		alarmInfo.zhuiType = bundle.getInt("ZhuiType");
		alarmInfo.zhuiId = bundle.getInt("ZhuiID");
		
		ApiClient.log("ZhuiDebug","Alam:" + "PushType:"+0+":"+"PushID"+0);
		
		new AlertDialog.Builder(AlarmAlert.this)
		.setIcon(R.drawable.icon1)
		.setTitle(R.string.Alarm_MessageReceived)
		.setMessage(alarmInfo.newContent)
		.setPositiveButton(R.string.Alarm_OpenView, new AlarmOpenListener(AlarmAlert.this,alarmInfo))
		.setNegativeButton(R.string.Alarm_Dismiss, new AlarmDismissListener(AlarmAlert.this)).show();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.StatsMode).equals("1") ){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.StatsMode).equals("2") ){
			ApiClient.startStats(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.StatsMode).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.StatsMode).equals("2")){
			ApiClient.stopStats(this);
		}
	}
}
