/*
 * Click listener that opens the phone dialer with the current card's phone number filled in, sent
 * as a tel: URI with ACTION_DIAL.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3473680.MapCardActivity;

final class DialPhoneListener implements View.OnClickListener {
    public final void onClick(View view) {
        // The card is read on each click, not when the listener is built.
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCard(updater.activity).phone).toString());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        updater.activity.startActivity(intent);
    }

    DialPhoneListener(MapCardUpdater cardUpdater) {
        updater = cardUpdater;
    }

    private MapCardUpdater updater;
}
