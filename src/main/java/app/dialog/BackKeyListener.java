/*
 * Dialog key listener that returns true for the back key, marking it as handled so the dialog's
 * own back handling does not run; every other key returns false and passes through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    // Single instance
    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
