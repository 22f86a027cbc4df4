/*
 * Home menu handler: it toggles the menu bar, then returns to the main activity with CLEAR_TOP and
 * SINGLE_TOP. An existing main instance is reused and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;

final class MenuHomeClickListener implements View.OnClickListener {
    MenuHomeClickListener(MenuAdapter menuAdapter) {
        super();
        adapter = menuAdapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }

    private MenuAdapter adapter;
}
