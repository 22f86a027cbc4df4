/*
 * Checks the form when the register button is tapped and starts registration off the UI thread. A
 * RegisterTask receives this listener together with the trimmed text of all four fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The register button: with a user name and a password filled in, registers on a worker thread.
 */
final class RegisterButtonListener implements View.OnClickListener {
	/**
	 * Package-visible, so code given this listener can reach the form.
	 */
	final RegFormLayout owner;
	private final EditText username;
	private final EditText password;
	private final EditText phone;
	private final EditText email;

	RegisterButtonListener(RegFormLayout owner, EditText username, EditText password, EditText phone, EditText email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void onClick(View view) {
		String name = username.getText().toString().trim();
		String secret = password.getText().toString().trim();
		// The user name and the password must both be non-empty after trimming, otherwise the tap
		// does nothing and shows no message. Phone and e-mail may be empty.
		if (name.length() > 0 && secret.length() > 0) {
			new Thread(new RegisterTask(this, name, secret, phone.getText().toString().trim(), email.getText().toString().trim())).start();
		}
	}
}
