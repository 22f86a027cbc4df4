/*
 * Reloads the receiver address list only when a result arrives with request code 60234 and result
 * code 10003. Any other pair is ignored, and the intent is never read.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * 返回结果为10003时重新加载收货地址
 */
public final class AddressListResultHandler implements ActivityResultListener {
    private WeShopReceiverAddressMgtView view;

    public AddressListResultHandler(final WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(final int code, final int result, final Intent intent) {
        if(code == 60234 && result == 10003)
            WeShopReceiverAddressMgtView.reloadAddresses(this.view);
    }
}
