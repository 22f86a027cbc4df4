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
    public final void onActivityResult(final int code, final int result, final Intent intent) {
        // Only handles request code 60234 with result 10001. Any other result for this screen is
        // ignored.
        if(code == 60234 && result == 10001) {
            final ReceiverInfo ri = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(this.view, ri);
            // 地区字段以空格分隔为四段
            String[] _ploc = ri.fullAddress.split(" ");
            // For example, "A B C D" sets province A, city B, district C and town D; a part the
            // region lacks is left empty.
            WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(_ploc[0]);
            WeShopReceiverAddressDetailView.getCityView(this.view).setText(_ploc.length > 1 ? _ploc[1] : "");
            WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(_ploc.length > 2 ? _ploc[2] : "");
            WeShopReceiverAddressDetailView.getTownView(this.view).setText(_ploc.length > 3 ? _ploc[3] : "");
            WeShopReceiverAddressDetailView.getNameView(this.view).setText(ri.receiverName);
            WeShopReceiverAddressDetailView.getAddressView(this.view).setText(ri.address);
            WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(ri.mobileNumber);
        }
    }
}
