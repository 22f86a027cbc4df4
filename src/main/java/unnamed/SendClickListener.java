/*
 * Send button handler for MySendMessage. When a send listener is set, it calls onSend and then
 * hides the soft keyboard for the input view. With no listener the click does nothing and the
 * keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.component.MySendMessage;

/**
 * 发送消息按钮事件监听器
 * 
 */
public final class SendClickListener implements View.OnClickListener {
	/**
	 * 发送消息控件
	 */
	private MySendMessage messageView;

	/**
	 * @param msgView
	 *            the message view
	 */
	public SendClickListener(MySendMessage msgView) {
		messageView = msgView;
	}

	/**
	 * On click.
	 * 
	 * @param view
	 *            the view
	 */
	@Override
	public void onClick(View view) {
		if (MySendMessage.getSendListener(messageView) != null) {
			MySendMessage.getSendListener(messageView).onSend();
			MySendMessage.getInputMethodManager(messageView).hideSoftInputFromWindow(
					MySendMessage.getInputView(messageView).getWindowToken(), 0);
		}
	}
}
