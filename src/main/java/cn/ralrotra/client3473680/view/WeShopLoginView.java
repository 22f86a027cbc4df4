/*
 * Builds the phone login form in code, as a vertical stack: the phone field, the code field, the
 * send-code button, the login button and two link texts, with the title bar set last. Every
 * control gets its own listener object, built with this view. Those listeners read the inputs and
 * the code button through the static accessors, and they reach the UI thread through the
 * activity's handler.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.PhoneCodeClickListener;
import unnamed.SecondLinkClickListener;

/**
 * Login by phone (action 200001): the phone, the code with its send button, the login button and
 * the two links under the form.
 */
public class WeShopLoginView extends LinearLayout {
	/**
	 * All four fields are final and set once in the constructor, so the accessors never return
	 * null.
	 */
	private final BaseActivity activity;
	private final EditText phoneInput;
	private final EditText codeInput;
	private final Button codeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		phoneInput = new EditText(activity);
		phoneInput.setHint(R.string.ui_phone);
		// The phone field opens a phone keypad, and the code field opens a number keypad.
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneInput);
		codeInput = new EditText(activity);
		codeInput.setHint(R.string.ui_code);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(codeInput);
		codeButton = new Button(activity);
		codeButton.setText(R.string.ui_phonecode);
		// The code button is kept in a field so its listener can reach it later through
		// getCodeButton.
		codeButton.setOnClickListener(new PhoneCodeClickListener(this));
		addView(codeButton);
		Button login = new Button(activity);
		login.setText(R.string.login);
		login.setOnClickListener(new PhoneLoginClickListener(this));
		addView(login);
		TextView first = new TextView(activity);
		first.setText(R.string.ui_first_link);
		first.setOnClickListener(new FirstLinkClickListener(this));
		addView(first);
		TextView second = new TextView(activity);
		second.setText(R.string.ui_second_link);
		second.setOnClickListener(new SecondLinkClickListener(this));
		addView(second);
		activity.initTitleBar(activity.getString(R.string.activity_stringloginactivity), null);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.activity.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getCodeButton(WeShopLoginView view) {
		return view.codeButton;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * An alert with a title and a single OK button, whose click goes to a NoOpDialogClickListener.
	 */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.info_hint).setMessage(message).setPositiveButton(R.string.ok, new NoOpDialogClickListener(view)).show();
	}
}
