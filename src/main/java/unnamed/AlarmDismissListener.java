/*
 * Dialog button handler that closes the alarm screen by finishing the AlarmAlert activity it was
 * given, whatever button index is reported.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alarm;
	
	public AlarmDismissListener(AlarmAlert alarm)
	{
		this.alarm = alarm;
	}
	
	public final void onClick(final DialogInterface dialog, final int which)
	{
		this.alarm.finish();
	}
}
