/*
 * Inflates the image module item layout into this LinearLayout and exposes its FrameImageView as a
 * public field for callers to fill; it builds the same views as ImageCellBackupView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.FrameImageView;
import cn.ralrotra.client3473680.component.ModulePageLayout;

public final class ImageCellView extends LinearLayout
{
    public FrameImageView imageView;
    
    public ImageCellView(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.image_module_item, this);
        imageView = (FrameImageView)findViewById(R.id.frame_image_view);     
    }
}
