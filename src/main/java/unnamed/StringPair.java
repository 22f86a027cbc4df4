package unnamed;

import cn.ralrotra.client3473680.view.ActionView;

/**
 * Title and url pair; the ActionView argument is not stored.
 */
public final class StringPair {
    public StringPair(ActionView actionView, String s, String s1) {
        title = s;
        url = s1;
    }

    public String title;
    public String url;
}
