/*
 * Every click broadcasts freshen_BroadcastReceiver with notify 7 through the owning EqFragment's
 * context, the same as NotifyBroadcastClickListener, so that field must be non-null.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

public final class SendNotifyClickListener implements View.OnClickListener {
    public final EqFragment owner;

    public SendNotifyClickListener(EqFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        EqFragment fragment = owner;
        Intent it = new Intent();
        it.setAction("freshen_BroadcastReceiver");
        it.putExtra("notify", 7);
        fragment.context.sendBroadcast(it);
    }
}
