/*
 * Builds the registration form as a vertical stack of four hinted inputs with the register button
 * under them, then sets the host activity's title bar. The inputs are handed to
 * RegisterButtonListener, which reads their text only when the button is tapped, so the layout
 * keeps no form state of its own.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.RegActivity;

/**
 * The registration form: user name, password, phone, e-mail and the register button.
 */
public final class RegFormLayout extends LinearLayout {
	/**
	 * Package-visible, so code that holds this layout can reach the host activity.
	 */
	final RegActivity activity;

	public RegFormLayout(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Inputs appear on screen in the order they are added here, with the button last.
		EditText username = addInput(R.string.myusername, InputType.TYPE_CLASS_TEXT);
		EditText password = addInput(R.string.mypassword, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		EditText phone = addInput(R.string.reg_phone, InputType.TYPE_CLASS_PHONE);
		EditText email = addInput(R.string.reg_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		Button button = new Button(context);
		button.setText(R.string.register);
		button.setOnClickListener(new RegisterButtonListener(this, username, password, phone, email));
		addView(button);
		activity.initTitleBar(activity.getString(R.string.register), null);
	}

	/**
	 * Creates an input with the given hint string resource and input type and appends it below the
	 * views added so far. It returns the input so the constructor can pass it to the click
	 * listener.
	 */
	private EditText addInput(int hint, int type) {
		EditText input = new EditText(getContext());
		input.setHint(hint);
		input.setInputType(type);
		addView(input);
		return input;
	}
}
