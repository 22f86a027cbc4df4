package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3473680.view.ActionView;

/**
 * Shows the current length in countView and caps the input at 140 characters.
 */
public final class CharCountWatcher implements TextWatcher {
    public CharCountWatcher(ActionView actionView1, InputLayout inputLayout) {
        actionView = actionView1;
        holder = inputLayout;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        holder.countView.setText((new StringBuilder(String.valueOf(holder.inputView.getText().length()))).append(actionView.getResources().getString(R.string.input_count_limit)).toString());
        // Example with 141 characters: setText re-enters this watcher at 140, which sets the
        // normal colour, then this branch sets red, so red wins.
        if (holder.inputView.getText().length() > 140) {
            holder.inputView.setText(holder.inputView.getText().subSequence(0, 140));
            holder.countView.setTextColor(0xffff0000);
            return;
        } else {
            holder.countView.setTextColor(actionView.getResources().getColor(R.color.input_count_normal));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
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
