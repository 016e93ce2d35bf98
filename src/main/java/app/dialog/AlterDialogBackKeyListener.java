package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class AlterDialogBackKeyListener implements DialogInterface.OnKeyListener {
    public static final AlterDialogBackKeyListener INSTANCE = new AlterDialogBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Returning true consumes the back key, so back never closes the dialog,
        // while other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;
        }
        return handled;
    }
}
