/*
 * Dialog button handler for a raised alarm: it opens the main activity with the alarm's details
 * and then closes the alarm screen. Six AlarmInfo fields are copied into a Bundle under fixed
 * keys, so main has to read the same key names and types.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3473680.AlarmAlert;
import cn.ralrotra.client3473680.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alarm;
	private AlarmInfo alarmInfo;
	
	public AlarmOpenListener(AlarmAlert alarm, AlarmInfo alarmInfo)
	{
		this.alarm = alarm;
		this.alarmInfo = alarmInfo;
	}
	
	public final void onClick(final DialogInterface dialog, final int which)
	{
		final Intent intent = new Intent(this.alarm, main.class);
		// NEW_TASK lets main start in a task of its own, because the alarm activity that launches
		// it is finished right afterwards.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle b = new Bundle();
		b.putInt("SCID", this.alarmInfo.scId);
		b.putInt("SoftID", this.alarmInfo.softId);
		b.putLong("NewLastID", this.alarmInfo.newLastId);
		b.putString("NewContent", this.alarmInfo.newContent);
		b.putInt("ZhuiType", this.alarmInfo.zhuiType);
		b.putInt("ZhuiID", this.alarmInfo.zhuiId);
		// putExtras copies every bundle entry into the intent, so each AlarmInfo value reaches
		// main under the key used above.
		intent.putExtras(b);
		this.alarm.startActivity(intent);
		// Finishing comes after startActivity, so the alarm screen only closes once the main
		// screen has been requested.
		this.alarm.finish();
	}
}
