/*
 * Feeds the evaluation page's photo grid from a list of AlbumItem entries. Type 3 entries draw the
 * add-photo tile, whose click goes through EvaluationPhotoClickListener. Other entries draw a
 * thumbnail with an upload mask, a percent label and an optional delete button. These follow the
 * progress and showDelete fields, which PhotoUploadTask and UploadResetRunnable change before
 * calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationAdapter extends BaseAdapter {
    /**
     * Package-private so the click listeners created here can reach the evaluation page.
     */
    final WeShopEvaluationView view;
    
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public WeShopEvaluationAdapter(WeShopEvaluationView _view, ArrayList values) {
		super();
		this.view = _view;
		// The caller's list reference is stored, so entries the page adds or changes in it appear
		// after notifyDataSetChanged.
		this.items = values;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(_view));
	}

	public final int getCount() {
		return items.size();
	}

	public final ArrayList getItems() {
		return items;
	}

	public final AlbumItem getEntry(int position) {
		return (AlbumItem) items.get(position);
	}
	
    public final Object getItem(int position) {
    	return this.getEntry(position);
    }

	/**
	 * Positions double as ids, so an entry's id shifts when entries before it are inserted or
	 * removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		AlbumItem item = (AlbumItem) items.get(position);
		// A null entry returns convertView unchanged.
		if (item != null) {
			// The add tile is inflated fresh each time and never tagged, so a recycled add view
			// fails the holder check below and is replaced.
			if (item.type == 3) {
				view = inflater.inflate(R.layout.album_add_item, null);
				ImageView image = (ImageView) view.findViewById(R.id.add_photo);
				image.setImageResource(R.drawable.addphoto);
				image.setOnClickListener(new EvaluationPhotoClickListener(this));
			} else {
				// A convertView is reused only when its tag is a ViewHolder; anything else is
				// inflated anew.
				if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolder)) {
					holder = new ViewHolder(this);
					view = inflater.inflate(R.layout.album_item, null);
					holder.image = (ImageView) view.findViewById(R.id.thumbnail);
					holder.percent = (TextView) view.findViewById(R.id.percent);
					holder.mask = view.findViewById(R.id.mask);
					holder.deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
					view.setTag(holder);
				} else {
					holder = (ViewHolder) view.getTag();
				}
				
				if (item.type == 1) {
					// Only type 1 entries load a thumbnail, keyed by the entry id as a string.
					WeShopEvaluationView.getActivity(this.view).imageLoader.displayImageWithPlaceholder(WeShopEvaluationView.getActivity(this.view), item.id + "", holder.image, null, 0, 0, null, 5);
				}

				if (item.progress != 100) {
					holder.percent.setVisibility(View.VISIBLE);
					holder.mask.setVisibility(View.VISIBLE);
					holder.percent.setText(item.progress + "%");
					try {
						// The mask covers the part not yet uploaded: an image height of 200 at 25%
						// gives 200*75/100 = 150. Any exception here is only logged, and the mask
						// keeps its previous height.
						holder.mask.getLayoutParams().height = (holder.image.getLayoutParams().height * (100 - item.progress)) / 100;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					holder.percent.setVisibility(View.GONE);
					holder.mask.setVisibility(View.GONE);
				}
				
				if (item.showDelete != 0) {
					holder.deleteButton.setVisibility(View.VISIBLE);
					// The delete listener is bound to this position on each bind, so a recycled
					// view never keeps an old position.
					holder.deleteButton.setOnClickListener(new EvaluationDeleteClickListener(this, position));
				} else {
					holder.deleteButton.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

}
