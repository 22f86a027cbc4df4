/*
 * Fills the address detail form from a ReceiverInfo returned under request code 60234 with result
 * code 10001. The info is stored on the view, fullAddress is split into the region fields, and the
 * name, street address and phone views get the matching fields.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;

/**
 * 接收选择的收货信息并填充到视图
 */

public final class ReceiverInfoResultHandler implements ActivityResultListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverInfoResultHandler(final WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if(requestCode == 60234 && resultCode == 10001) {
            // The intent must carry a serializable "ReceiverInfo" extra. Other request or result
            // codes leave the form untouched.
            final ReceiverInfo receiverInfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
            // 地区字段以空格分隔为四段
            String[] regionParts = receiverInfo.fullAddress.split(" ");
            // For example, "A B C D" sets province A, city B, district C and town D; a part the
            // region lacks is left empty.
            WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(regionParts[0]);
            // split(" ") drops trailing empty parts, so "A B" fills only the province and the
            // city. Doubled spaces make empty middle parts, so "A  B" leaves the city empty and
            // puts B in the district.
            WeShopReceiverAddressDetailView.getCityView(this.view).setText(regionParts.length > 1 ? regionParts[1] : "");
            WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(regionParts.length > 2 ? regionParts[2] : "");
            WeShopReceiverAddressDetailView.getTownView(this.view).setText(regionParts.length > 3 ? regionParts[3] : "");
            WeShopReceiverAddressDetailView.getNameView(this.view).setText(receiverInfo.receiverName);
            WeShopReceiverAddressDetailView.getAddressView(this.view).setText(receiverInfo.address);
            WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(receiverInfo.mobileNumber);
        }
    }
}
