/*
 * Opens AlbumActivity with every picture of the page's goods when an item is clicked. The same
 * picture list goes out whatever the position, and the page view supplies both the launching
 * activity and the goods detail.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.AlbumActivity;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public AlbumItemClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent albumIntent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
        albumIntent.putExtra("isExtends", true);
        // toArray with a zero-length array makes the list allocate a String array of its own size,
        // so an empty picture list gives an empty array rather than null.
        String[] picList = (String[]) WeShopDetailPageView.getDetail(this.pageView).goods.pictures.toArray(new String[0]);
        albumIntent.putExtra("piclist", picList);
        WeShopDetailPageView.getActivity(this.pageView).startActivity(albumIntent);
    }
}
