/*
 * Builds an address form as a vertical column: a clickable region row of three texts, four text
 * inputs, a default checkbox and a save button. In edit mode it starts from the passed
 * ReceiverInfo, otherwise from a new one, and splits that object's fullAddress on spaces to fill
 * the region texts. The region row, the save button and the activity's result listener all get
 * handlers built on this view. Those handlers read and change the form through the static getters,
 * and setSelectedCities stores the chosen cities.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.AddressSaveListener;
import unnamed.CityListLoadListener;
import unnamed.CityPickResultListener;
import unnamed.DialogCancelListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The receiver form: a new address (action 211) or, with IsModify, the given ReceiverInfo
 * (action 213). The region row opens the picker; save checks the fields and sends them.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Created once in the constructor and public, so code outside the class reaches it without a
	 * getter.
	 */
	public final LoadingDialog progressDialog;
	private final BaseActivity activity;
	private final boolean modify;
	private final ReceiverInfo receiverInfo;
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final EditText addressInput;
	private final EditText nameInput;
	private final EditText mobileInput;
	private final EditText postCodeInput;
	private final CheckBox defaultBox;
	/**
	 * Null until setSelectedCities is called; the constructor leaves it unset.
	 */
	private ArrayList selectedCities;

	public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// A missing IsModify extra counts as adding.
		modify = intent.getBooleanExtra("IsModify", false);
		ReceiverInfo given = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		// In add mode, or in edit mode without a ReceiverInfo extra, a new ReceiverInfo is used,
		// so the rest of the constructor always has an object.
		receiverInfo = modify && given != null ? given : new ReceiverInfo();
		progressDialog = LoadingDialog.create(activity);
		// Splitting "X Y Z W" gives X, Y and Z to the three region texts and drops W. "X Y" leaves
		// the district blank, and a blank first part shows the address_region prompt instead.
		String[] region = receiverInfo.fullAddress.split(" ");
		LinearLayout regionRow = new LinearLayout(activity);
		regionRow.setOnClickListener(new CityListLoadListener(this));
		provinceView = addText(regionRow, region.length > 0 && region[0].length() > 0 ? region[0] : activity.getString(R.string.address_region));
		cityView = addText(regionRow, region.length > 1 ? region[1] : "");
		districtView = addText(regionRow, region.length > 2 ? region[2] : "");
		addView(regionRow);
		// Inputs are added in call order, so street, receiver, mobile and post code appear in that
		// order below the region row.
		addressInput = addInput(R.string.address_street, receiverInfo.address);
		nameInput = addInput(R.string.address_receiver, receiverInfo.receiverName);
		mobileInput = addInput(R.string.address_mobile, receiverInfo.mobileNumber);
		postCodeInput = addInput(R.string.address_postcode, receiverInfo.postCode);
		defaultBox = new CheckBox(activity);
		defaultBox.setText(R.string.address_make_default);
		// isDefault reads the box each time it is asked, so the user's change wins over
		// receiverInfo.isDefault.
		defaultBox.setChecked(receiverInfo.isDefault);
		addView(defaultBox);
		Button save = new Button(activity);
		save.setText(R.string.address_save);
		save.setOnClickListener(new AddressSaveListener(this));
		addView(save);
		activity.initTitleBar(activity.getString(modify ? R.string.address_edit : R.string.address_add), null);
		// Replaces the activity's result listener with one built on this form.
		activity.resultListener = new CityPickResultListener(this);
	}

	private TextView addText(LinearLayout row, String text) {
		TextView view = new TextView(activity);
		// Padding is 20 raw pixels on each side, not scaled by density.
		view.setPadding(20, 20, 20, 20);
		view.setText(text);
		row.addView(view);
		return view;
	}

	private EditText addInput(int hint, String text) {
		EditText input = new EditText(activity);
		input.setHint(hint);
		input.setText(text);
		addView(input);
		return input;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.activity.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static boolean isDefault(WeShopReceiverAddressAddView view) {
		return view.defaultBox.isChecked();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return view.addressInput;
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return view.nameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return view.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return view.postCodeInput;
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	/** A dialog with the failure's message. */
	public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The dialog has one OK button, set as the negative button, whose listener receives this
		// view.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_error_title).setMessage(message).setNegativeButton(R.string.alert_button_ok, new DialogCancelListener(view)).show();
	}
}
