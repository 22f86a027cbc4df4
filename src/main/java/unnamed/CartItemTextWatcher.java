package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed note to the seller as the shop's note remark (sent with the submit). */
final class CartItemTextWatcher implements TextWatcher {
	private OrderCartGroup group;

	CartItemTextWatcher(OrderCartAdapter adapter, OrderCartGroup group) {
		this.group = group;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		group.note.remark = s.toString();
	}
}
