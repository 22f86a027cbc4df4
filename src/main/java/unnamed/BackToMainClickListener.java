package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class BackToMainClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    
    public BackToMainClickListener(WeShopFinishView _view) {
        view = _view;
    }
    
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
        // setFlags replaces any flags already on the intent. addFlags then ORs in the second
        // value, so both apply when main starts.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopFinishView.getActivity(view).startActivity(intent);
    }
}
