/*
 * Hands an options menu to a ContentShowView and has it rebuild the menu, passing true to
 * reloadMenu only when the view's OrgURL is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3473680.view.ContentShowView;

public class ContentMenuController {
    
    public ContentMenuController(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public final ContentShowView contentView;

    public void applyMenu(Menu menu) {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
