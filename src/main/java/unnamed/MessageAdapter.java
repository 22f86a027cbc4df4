/*
 * List adapter for the message history: it serves the messages list by position and binds each
 * MessageItem into a reused row, setting its time, text and side.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

/**
 * Rows of the message history: the time (when not blank) over the text, one's own on the right.
 */
public final class MessageAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, so pages added to it appear once the adapter is
	 * notified of the change.
	 */
	private final ArrayList messages;
	private final LayoutInflater inflater;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.messages = messages;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return this.messages.size();
	}

	public final Object getItem(int i) {
		return this.messages.get(i);
	}

	/**
	 * The id is just the position.
	 */
	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View convertView, ViewGroup parent) {
		// A row is inflated only when none is recycled, and every field is reset below, so a
		// reused row never keeps another message's time, text or side.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.message_history_item, null);
		}
		MessageItem message = (MessageItem) this.messages.get(i);
		TextView time = (TextView) convertView.findViewById(R.id.message_time);
		time.setText(message.time);
		// A null or empty time hides the label, and GONE rather than INVISIBLE lets the text move
		// up.
		time.setVisibility(message.time == null || message.time.equals("") ? View.GONE : View.VISIBLE);
		((TextView) convertView.findViewById(R.id.message_content)).setText(message.content);
		((LinearLayout) convertView).setGravity(message.mine ? Gravity.RIGHT : Gravity.LEFT);
		return convertView;
	}
}
