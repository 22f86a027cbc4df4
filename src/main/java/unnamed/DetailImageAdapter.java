/*
 * Feeds the detail page's image gallery. Each row is one ImageView that fills the screen width at
 * a fixed height ratio and loads its URL through the activity's image loader with a placeholder.
 * The view is stored as the row's tag, so recycled rows skip inflation and sizing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	private WeShopDetailPageView detailView;
	private List imageUrls;
	private LayoutInflater inflater;
	
	public DetailImageAdapter(WeShopDetailPageView detailView, List imageUrls) {
		this.detailView = detailView;
		this.imageUrls = imageUrls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
	}
	
	@Override
	public final int getCount() {
		return this.imageUrls.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.imageUrls.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.gallery_detail_img, null);
			
			// Full screen width, height at a 739/1000 ratio
			imageView = (ImageView) convertView.findViewById(R.id.gallery_detail_image);
			// Sizing happens once per inflated view; recycled views keep these layout params.
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
			// Integer arithmetic truncates; for example, a 1080 px width gives 1080 * 739 / 1000 =
			// 798 px.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// The tag holds the ImageView itself rather than a holder object.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		
		String imageUrl = (String) this.imageUrls.get(position);
		// The URL is rewritten to request the same width and height the view is laid out at, and
		// the loader gets the same pair as its target size.
		imageUrl = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), imageUrl, WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000);
		
		WeShopDetailPageView.getActivity(this.detailView).imageLoader.displayImageWithPlaceholder(WeShopDetailPageView.getActivity(this.detailView), imageUrl, imageView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, 
				WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000, null, 0);
		
		return convertView;
	}

}
