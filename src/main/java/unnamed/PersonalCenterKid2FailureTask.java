package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * Runs on the handler after a load exception or a failed status and only hides the progress
 * dialog.
 */
final class PersonalCenterKid2FailureTask implements Runnable {
    private PersonalCenterKid2LoadTask parent;

    PersonalCenterKid2FailureTask(final PersonalCenterKid2LoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
    }
}
