/*
 * Background loop that turns ProgressDialog's total and remaining counts into percentage messages
 * for its handler. While work remains it sends what=1 with the percent text, then sleeps 50 ms and
 * refreshes remaining from the size of PlaylistStore.entries. Once remaining is 0 or less, it
 * sends a final what=2.
 */
package app.dialog;

import android.os.Message;

import app.data.PlaylistStore;

public final class ProgressUpdater implements Runnable {

    public final ProgressDialog owner;

    public ProgressUpdater(ProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProgressDialog progressDialog = owner;
        while (progressDialog.remaining > 0) {
            // Example: total 40 and remaining 10 give (40 - 10) * 100 / 40 = 75, sent as "75%"; a
            // result outside 0–100 also sends what=2.
            float progress = (progressDialog.total - progressDialog.remaining) * 100f / progressDialog.total;
            String textProgress = (int) progress + "%";
            Message msg = new Message();
            msg.what = 1;
            msg.obj = textProgress;
            progressDialog.handler.sendMessage(msg);

            if (progress < 0 || progress > 100) {
                msg = new Message();
                msg.what = 2;
                progressDialog.handler.sendMessage(msg);
            }

            if (progressDialog.remaining == 0) {
                msg = new Message();
                msg.what = 2;
                msg.obj = 100 + "%";
                progressDialog.handler.sendMessage(msg);
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            // remaining is only read again after the sleep, so the loop ends on the pass after the
            // list empties.
            progressDialog.remaining = PlaylistStore.entries.size();
        }
        Message msg = new Message();
        msg.what = 2;
        progressDialog.handler.sendMessage(msg);
    }
}
