package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * Runs on the handler after a load exception or a failed status and only hides the progress
 * dialog.
 */
final class PersonalCenterKid4FailureTask implements Runnable {
    private PersonalCenterKid4LoadTask parent;

    PersonalCenterKid4FailureTask(final PersonalCenterKid4LoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
    }
}
