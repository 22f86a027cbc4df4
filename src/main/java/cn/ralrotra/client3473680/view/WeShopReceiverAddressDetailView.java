/*
 * Shows one receiver address read-only as a column of texts. The column holds up to four region
 * parts split from fullAddress on spaces, then name, street and mobile number, followed by an edit
 * button and a set-default button. Both buttons, and the activity's result listener, get handlers
 * built on this view. The static getters and setReceiverInfo let those handlers read the texts and
 * swap the held ReceiverInfo.
 */
package cn.ralrotra.client3473680.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.AddressDetailEditListener;
import unnamed.AddressDetailSaveListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultHandler;

/**
 * One receiver address (action 212): its region, name, street and phone, with edit and set-default
 * buttons.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	private final LoadingDialog progressDialog;
	/**
	 * Not final: setReceiverInfo replaces it, but the texts keep what the constructor wrote unless
	 * they are set again through the getters.
	 */
	private ReceiverInfo receiverInfo;
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final TextView townView;
	private final TextView nameView;
	private final TextView addressView;
	private final TextView phoneView;

	public WeShopReceiverAddressDetailView(BaseActivity activity, ReceiverInfo receiverInfo) {
		super(activity);
		this.activity = activity;
		this.receiverInfo = receiverInfo;
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);
		// Unlike the form, a fourth part fills the town text. "X Y Z" leaves the town blank, and
		// no prompt replaces a blank first part.
		String[] region = receiverInfo.fullAddress.split(" ");
		provinceView = addText(region.length > 0 ? region[0] : "");
		cityView = addText(region.length > 1 ? region[1] : "");
		districtView = addText(region.length > 2 ? region[2] : "");
		townView = addText(region.length > 3 ? region[3] : "");
		nameView = addText(receiverInfo.receiverName);
		addressView = addText(receiverInfo.address);
		phoneView = addText(receiverInfo.mobileNumber);
		Button edit = new Button(activity);
		edit.setText(R.string.address_edit);
		edit.setOnClickListener(new AddressDetailEditListener(this));
		addView(edit);
		Button makeDefault = new Button(activity);
		makeDefault.setText(R.string.address_set_default);
		makeDefault.setOnClickListener(new AddressDetailSaveListener(this));
		addView(makeDefault);
		// The title uses the address list's string, not an edit or add title.
		activity.initTitleBar(activity.getString(R.string.address_list_title), null);
		// Replaces the activity's result listener with one built on this view.
		activity.resultListener = new ReceiverInfoResultHandler(this);
	}

	/**
	 * Adds each text in call order, so the column reads province, city, district, town, name,
	 * street and phone, then the buttons.
	 */
	private TextView addText(String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Only swaps the reference; no text view is updated here.
		view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getTownView(WeShopReceiverAddressDetailView view) {
		return view.townView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
		return view.phoneView;
	}
}
