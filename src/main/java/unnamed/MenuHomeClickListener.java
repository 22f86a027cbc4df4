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
        // The menu is toggled before leaving.
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing main instance instead of
        // stacking a new one.
        intent.setFlags(67108864);
        intent.addFlags(0x20000000);
        adapter.activity.startActivity(intent);
    }

    private MenuAdapter adapter;
}
