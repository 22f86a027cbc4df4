/*
 * Caches a share row's icon and label views in the row's tag, so ShareGridAdapter can rebind a
 * reused row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.ShareActivity;

public final class ShareViewHolder {
    ImageView icon;
    TextView label;
    
    ShareViewHolder(ShareActivity activity) {
        
    }
}
