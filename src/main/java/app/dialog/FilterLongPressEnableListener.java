package app.dialog;

import CustomView.LongClickButton;

public final class FilterLongPressEnableListener implements LongClickButton.LongClickRepeatListener {
    public final SeekBarDialog dialog;

    @Override
    public final void onRepeat() {
        // Each repeat callback calls adjustValue(true) once, like a single tap.
        this.dialog.adjustValue(true);
    }

    public FilterLongPressEnableListener(SeekBarDialog seekBarDialog) {
        this.dialog = seekBarDialog;
    }
}
