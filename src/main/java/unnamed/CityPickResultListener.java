/*
 * Applies a region picked in the city picker to the add-address view. For request code 60234 with
 * result code 10000, it stores the preCity list on the view. It then copies the first three
 * entries, in order, into the province, city and district labels and the matching ReceiverInfo
 * ids.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public CityPickResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 10000) {
            // The list is stored even when it is null or empty, and in that case no label or id
            // changes.
            WeShopReceiverAddressAddView.setSelectedCities(this.view, intent.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.getSelectedCities(this.view) != null && WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
                // Each deeper level is filled only when the list reaches it. A two-item list sets
                // the province and city and leaves the district label and districtId as they were,
                // and AddressSaveListener rejects the form when that id is still 0.
                if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
                    }
                }
            }
        }
    }
}
