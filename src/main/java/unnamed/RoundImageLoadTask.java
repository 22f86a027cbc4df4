/*
 * Runs ImageLoadTask's behaviour with a RoundImageView as the target and adds nothing of its own.
 */
package unnamed;

import cn.ralrotra.client3473680.component.RoundImageView;

/**
 * An ImageLoadTask for a RoundImageView.
 */
final class RoundImageLoadTask extends ImageLoadTask {
	RoundImageLoadTask(AsyncImageLoader loader, RoundImageView target) {
		super(loader, target);
	}
}
