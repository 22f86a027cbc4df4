/*
 * Shows a result message with two buttons, titled by the Status extra. Both buttons go through
 * onClick, which compares the clicked view with the stored action button, launches the follow-up
 * action only for that button, then sets the result and closes.
 */
package cn.ralrotra.client3473680.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * An action's answer ("ReturnCode") with its follow-up action ("ActionItem"); either button closes
 * it with the result code "UIControl".
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {
	/**
	 * Kept so onClick can tell the action button from the close button by identity.
	 */
	private Button actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A true Status gives the two-button title; false or missing gives the error title.
		setTitle(getIntent().getBooleanExtra("Status", false) ? R.string.alert_dialog_two_buttons_title : R.string.alert_error_title);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("ReturnCode"));
		layout.addView(message);
		actionButton = new Button(this);
		actionButton.setText(((ActionItem) getIntent().getSerializableExtra("ActionItem")).title);
		actionButton.setOnClickListener(this);
		layout.addView(actionButton);
		Button close = new Button(this);
		close.setText(R.string.alert_button_ok);
		close.setOnClickListener(this);
		layout.addView(close);
		setContentView(layout);
	}

	public void onClick(View v) {
		if (v == actionButton) {
			// The ActionItem is read from the intent again rather than kept from onCreate.
			ActionLauncher.launch(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"), null);
		}
		// UIControl defaults to 0, which equals RESULT_CANCELED.
		setResult(getIntent().getIntExtra("UIControl", 0));
		finish();
	}
}
