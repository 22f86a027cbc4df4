/*
 * Feeds a grid or list with square avatar images for a list of users, loaded through the
 * activity's image loader. Each avatar gets its own AvatarClickListener carrying that user, which
 * launches an action for the user's uid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class AvatarAdapter extends BaseAdapter {
    /**
     * Kept as the list passed in; getCount, getItem and getView all read it directly.
     */
    private ArrayList<UserPic> items;
    final WeShopDetailPageView pageView;

    public AvatarAdapter(WeShopDetailPageView pageView, ArrayList<UserPic> userPics) {
        this.pageView = pageView;
        this.items = userPics;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions.
        return (long) position;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        UserPic pic = (UserPic) this.items.get(i);
        // A null entry returns the passed view unchanged. For any other entry a new ImageView is
        // built on every call, and the passed view is not reused.
        if (pic != null) {
            ImageView image = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
            // The side is screenWidth / 8 in integer division, so a 1080-pixel screen gives
            // 135-pixel squares. The same size goes to displayImage as the target size.
            image.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.pageView).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.pageView), pic.avatar, image, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
            image.setOnClickListener(new AvatarClickListener(this, pic));
            return image;
        }
        return view;
    }
}
