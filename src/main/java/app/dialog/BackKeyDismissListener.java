/*
 * Dialog key listener that consumes the back key, so back never closes the dialog, and lets every
 * other key through; the constructor argument is ignored.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    public BackKeyDismissListener(BleSettingDialog bleSettingDialog) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
