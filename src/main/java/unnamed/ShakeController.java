package unnamed;

import cn.ralrotra.client3473680.view.CShakeView;

public class ShakeController {
    public final CShakeView shakeView;

    public ShakeController(CShakeView cshakeview) {
        shakeView = cshakeview;
    }

    public void startShake() {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
