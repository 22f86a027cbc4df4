/*
 * Holds one share target: the icon resource, the label, and the share type number that is sent to
 * the server; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3473680.ShareActivity;

public final class ShareItem {
    Integer iconRes;
    String label;
    int shareType;

    public ShareItem(ShareActivity shareActivity, Integer iconRes, String label, int shareType) {
        this.iconRes = iconRes;
        this.label = label;
        this.shareType = shareType;
    }
}
