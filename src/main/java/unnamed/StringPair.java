/*
 * Holds a title and a URL as public fields that callers read and write directly.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ActionView;

public final class StringPair {
    public StringPair(ActionView actionView, String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String title;
    public String url;
}
