package scan;

import android.os.CountDownTimer;

import bt.BTScanitem;

/**
 * The scan window of BTScanitem: when it ends the scan stops and the view shows idle. The found
 * devices stay listed (they are the scan activity's list, not BTScanitem.deviceList).
 */
public class ScanTimer extends CountDownTimer {
    public final BTScanitem owner;

    public ScanTimer(BTScanitem owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ScanController.getInstance().stopScan();
        owner.showIdle();
    }
}
