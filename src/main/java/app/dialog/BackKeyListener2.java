package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public static final BackKeyListener2 INSTANCE = new BackKeyListener2();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        int flag = AlterDialog.DEFAULT_FLAG;
        boolean handled = false;
        // Key code 4 is KEYCODE_BACK. Returning true consumes it, so back never closes the dialog,
        // while other keys pass through.
        if (keyCode == 4) {
            handled = true;
        }
        return handled;
    }
}
