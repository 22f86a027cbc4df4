/*
 * Starts the shake detector that CShakeView exposes, for the given view, through its static
 * getShakeDetector.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CShakeView;

public class ShakeController {
    public final CShakeView shakeView;

    public ShakeController(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void startShake() {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
