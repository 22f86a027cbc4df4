/*
 * Asks the server to delete the clicked comment, then hands the outcome back through the detail
 * view's UI handler. A failure posts the server message, and a success posts the fade-out that
 * removes the row.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class CommentDeleteRunnable implements Runnable {
    final CommentDeleteClickListener click;

    CommentDeleteRunnable(final CommentDeleteClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        try {
            final LoadResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.click.adapter.detailView), this.click.item.commentId);
            if (!result.success) {
                WeShopDetailPageView.getUiHandler(this.click.adapter.detailView).post(new CommentDeleteMessageRunnable(this, result));
            } else {
                WeShopDetailPageView.getUiHandler(this.click.adapter.detailView).post(new CommentRemoveAnimationRunnable(this));
            }
        } catch (Exception e) {
            // An exception posts nothing, so the row stays and no message appears.
            e.printStackTrace();
        }
    }
}
