package app.ui;

import android.content.Intent;
import android.view.View;

/** Encrypt panel of the delay page: asks the host to unlock (notify 7). */
public final class SendRefreshBroadcastListener implements View.OnClickListener {
    public static final SendRefreshBroadcastListener instance = new SendRefreshBroadcastListener();

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setAction("freshen_BroadcastReceiver");
        it.putExtra("notify", 7);
        DelayFragment.appContext.sendBroadcast(it);
    }
}
