package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * Runs on the handler after a load exception or a failed status and only hides the progress
 * dialog.
 */
final class PersonalCenterKid3FailureTask implements Runnable {
    private PersonalCenterKid3LoadTask parent;

    PersonalCenterKid3FailureTask(final PersonalCenterKid3LoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
    }
}
