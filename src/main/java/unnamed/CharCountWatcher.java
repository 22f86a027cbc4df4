/*
 * Watches the InputLayout's edit field and shows the current length followed by a limit string. It
 * caps the text at 140 characters, turning the counter red when the cap is hit and back to the
 * normal colour otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3473680.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
    public CharCountWatcher(ActionView actionView, InputLayout inputLayout) {
        this.actionView = actionView;
        holder = inputLayout;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.countView.setText((new StringBuilder(String.valueOf(holder.inputView.getText().length()))).append(actionView.getResources().getString(R.string.input_count_limit)).toString());
        if (holder.inputView.getText().length() > 140) {
            // Resetting the text re-enters this method, which writes 140 and the normal colour;
            // the outer call then sets red last, so a 150-character paste ends showing 140 in red.
            holder.inputView.setText(holder.inputView.getText().subSequence(0, 140));
            holder.countView.setTextColor(Color.RED);
            return;
        } else {
            holder.countView.setTextColor(actionView.getResources().getColor(R.color.input_count_normal));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (holder.inputView.getText().length() > 140) {
            holder.inputView.getText().subSequence(0, 140);
        }
    }

    private ActionView actionView;
    private InputLayout holder;
}
