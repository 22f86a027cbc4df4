/*
 * List adapter for the menu bar that turns each ActionItem into a row with an icon and a label.
 * Menu types 100, 101, 102 and 105 get built-in icons, string labels and dedicated click
 * listeners. Any other type picks a built-in icon from its action id and title keywords, or falls
 * back to its remote icon URL, and opens through MenuItemClickListener. The listeners reach the
 * bar and the activity through this adapter's package-visible fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    /**
     * The item list is stored by reference, so caller changes show on the next getView; the
     * inflater comes from the activity's layout_inflater service.
     */
    public MenuAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String key) {
        super();
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.key = key;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(i);
        // A null entry returns the passed-in view unchanged, which is null when nothing was
        // recycled.
        if (item != null) {
            MenuItemHolder holder;
            // A recycled row is reused only when it carries a MenuItemHolder tag; any other view
            // is replaced by a fresh inflation.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemHolder)) {
                holder = new MenuItemHolder(this);
                view = inflater.inflate(R.layout.menu_bar_item, null);
                holder.icon = (ImageView) view.findViewById(R.id.imageCqch);
                holder.label = (TextView) view.findViewById(R.id.textCqch);
                view.setTag(holder);
            } else {
                holder = (MenuItemHolder) view.getTag();
            }
            // The listener is set on every bind because a recycled row may have belonged to a
            // different item.
            switch (item.menuType) {
                case 100:
                    holder.icon.setBackgroundResource(R.drawable.menu_new_home_bk);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_home));
                    view.setOnClickListener(new MenuHomeClickListener(this));
                    break;

                case 101:
                    holder.icon.setBackgroundResource(R.drawable.menu_category_bk);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_category));
                    view.setOnClickListener(new MenuSubClickListener(this));
                    break;

                case 102:
                    holder.icon.setBackgroundResource(R.drawable.menu_more_bk);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_more));
                    view.setOnClickListener(new MenuActionClickListener(this));
                    break;

                case 105:
                    holder.icon.setBackgroundResource(R.drawable.menu_viewer_bk);
                    holder.label.setText(menuBar.getResources().getString(R.string.str_img_viewer));
                    view.setOnClickListener(new ImageViewerClickListener(this));
                    break;

                default:
                    // Pick a built-in icon from the action id and title; 0 means load the remote icon
                    int j = 0;
                    try {
                        Context context = activity;
                        int zid = item.zid;
                        int actionId = item.actionId;
                        String title = item.title;
                        // The checks run in order and the first match wins. For example, actionId
                        // 500 with a title holding both the cart and order keywords gets the cart
                        // icon.
                        if (actionId == 401) {
                            j = R.drawable.menu_icon_action401;
                        } else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_key_goods)) != -1) {
                            j = R.drawable.menu_icon_goods;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_key_cart)) != -1) {
                            j = R.drawable.menu_icon_cart;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_key_order)) != -1) {
                            j = R.drawable.menu_icon_order;
                        } else if (actionId == 800) {
                            j = R.drawable.menu_icon_action800;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_key_favorite)) != -1) {
                            j = R.drawable.menu_icon_favorite;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_key_coupon)) != -1) {
                            j = R.drawable.menu_icon_coupon;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_key_address)) != -1) {
                            j = R.drawable.menu_icon_address;
                        } else if (title.indexOf(context.getString(R.string.menu_key_member)) == -1
                                && title.indexOf(context.getString(R.string.menu_key_personal)) == -1) {
                            if (title.indexOf(context.getString(R.string.menu_key_message)) != -1) {
                                j = R.drawable.menu_icon_message;
                            } else if (title.indexOf(context.getString(R.string.menu_key_about)) != -1) {
                                j = R.drawable.menu_icon_about;
                            } else if (title.indexOf(context.getString(R.string.menu_key_setting)) != -1) {
                                j = R.drawable.menu_icon_setting;
                            } else if (actionId == 500) {
                                j = R.drawable.menu_icon_page;
                            } else {
                                j = 0;
                            }
                        } else {
                            j = R.drawable.menu_icon_member;
                        }
                    } catch (Exception e) {
                    }
                    if (j != 0) {
                        holder.icon.setBackgroundResource(j);
                    } else if (!item.iconUrl.equals("")) {
                        // The larger size is written back into the item: a name ending 32x32.png
                        // becomes 64x64.png. A later bind finds no 32x32 and loads the same URL.
                        String highImgUrl = item.iconUrl.replace("32x32", "64x64");
                        item.iconUrl = highImgUrl;
                        BaseMenuBar.getImageLoader(menuBar).displayImageWithPlaceholder(activity, highImgUrl, holder.icon, null, 128, 128, null, 0);
                    }
                    // An empty title keeps whatever label the recycled row showed.
                    if (!item.title.equals("")) {
                        holder.label.setText(item.title);
                    }
                    view.setOnClickListener(new MenuItemClickListener(this, item));
                    break;
            }
        }
        return view;
    }

    /**
     * Package-visible so the click listeners created in getView can reach the bar and the
     * activity.
     */
    final BaseMenuBar menuBar;
    String key;
    Activity activity;
    private LayoutInflater inflater;
    private ArrayList items;
}
