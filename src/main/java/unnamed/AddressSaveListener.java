/*
 * Validates the add-address form on a save click and, when every check passes, fills the view's
 * ReceiverInfo and starts AddressSaveTask on a new thread behind the progress dialog. The checks
 * run in a fixed order: region, address, name, mobile, then post code. The first failing check
 * shows its toast and stops. Each field is copied into ReceiverInfo as soon as its own check
 * passes, so a later failure leaves the earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

public final class AddressSaveListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public AddressSaveListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The region counts as chosen only when the province, city and district ids are all
        // nonzero. CityPickResultListener sets these ids, and a picked list shorter than three
        // levels leaves the remaining ids as they were.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_region_required, Toast.LENGTH_SHORT).show();
        } else if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_detail_required, Toast.LENGTH_SHORT).show();
        } else {
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
            if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_name_required, Toast.LENGTH_SHORT).show();
            } else {
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
                if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_mobile_required, Toast.LENGTH_SHORT).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
                    if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_postcode_required, Toast.LENGTH_SHORT).show();
                    } else {
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
                        // Joins the province, city and district labels and the street address with
                        // single spaces; for example, labels A, B, C and address 12 Road give "A B
                        // C 12 Road".
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefault(this.view);
                        // The dialog is shown here on the UI thread, and AddressSaveTask dismisses
                        // it on every path.
                        this.view.progressDialog.show();
                        new Thread(new AddressSaveTask(this)).start();
                    }
                }
            }
        }
    }
}
