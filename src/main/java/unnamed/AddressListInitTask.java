/*
 * Prepares the receiver address screen by attaching the add-button click listener and binding a
 * new AddressListAdapter, built from the view and its activity, to the list view.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * 用于处理显示收货地址列表
 * 1.添加地址按钮添加监听器
 * 2.创建设置listview的adapter
 * 3.为listview设置adapter
 */
public final class AddressListInitTask implements Runnable {
    final WeShopReceiverAddressMgtView view;

    public AddressListInitTask(final	WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Passing this task lets the listener reach the screen through its view field.
        WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
        final AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
        WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
    }
}
