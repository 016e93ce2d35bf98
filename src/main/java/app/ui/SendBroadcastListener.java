package app.ui;

import android.content.Intent;
import android.view.View;

public final class SendBroadcastListener implements View.OnClickListener {
    public final MainPagerFragment owner;

    public SendBroadcastListener(MainPagerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        MainPagerFragment fragment = owner;
        Intent it = new Intent();
        it.setAction("freshen_BroadcastReceiver");
        it.putExtra("notify", 7);
        fragment.context.sendBroadcast(it);
    }
}
