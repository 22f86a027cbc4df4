/*
 * A horizontal input bar with a text box that stretches and a send button. The button's click goes
 * to a SendClickListener, which receives this view and reaches the send listener, the text box and
 * the input method manager through the static accessors. setMessage and getText write and read the
 * box's contents.
 */
package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.R;
import unnamed.SendClickListener;

/**
 * The message input bar: a text box and a send button that tells its SendListener.
 */
public class MySendMessage extends LinearLayout {
	/** Told when the send button is pressed. */
	public interface SendListener {
		void onSend();
	}

	private final EditText inputView;
	private final InputMethodManager inputMethodManager;
	private SendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		inputView = new EditText(context);
		Button sendButton = new Button(context);
		sendButton.setText(R.string.message_send);
		sendButton.setOnClickListener(new SendClickListener(this));
		// Width 0 with weight 1 lets the box fill whatever width the button leaves.
		addView(inputView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(sendButton);
		// Looked up once here and kept, so the click handler can use it without a Context.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setSendListener(SendListener listener) {
		sendListener = listener;
	}

	public String getText() {
		return inputView.getText().toString();
	}

	public void setMessage(String text) {
		inputView.setText(text);
	}

	public static SendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.inputView;
	}
}
