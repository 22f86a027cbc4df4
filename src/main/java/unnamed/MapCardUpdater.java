/*
 * Runnable that copies the activity's current card into the header views. It requests the card
 * image at the activity's image width and height with a placeholder, and sets the title,
 * description, address and phone texts. It also makes the call row dial and uses the card title
 * for the title bar.
 */
package unnamed;

import cn.ralrotra.client3473680.MapCardActivity;

public final class MapCardUpdater implements Runnable{
    public MapCardUpdater(MapCardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).title);
        MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // A new DialPhoneListener is attached on each run, and it reads the phone number only when
        // clicked.
        MapCardActivity.getCallLayout(activity).setOnClickListener(new DialPhoneListener(this));
        activity.initTitleBar(MapCardActivity.getCard(activity).title, null);
    }

    final MapCardActivity activity;
}
