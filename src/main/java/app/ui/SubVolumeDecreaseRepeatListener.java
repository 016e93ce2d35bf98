/*
 * While the long-click button is held, each repeat tick calls the home fragment's adjustSubVolume
 * with false.
 */
package app.ui;

import CustomView.LongClickButton;

public final class SubVolumeDecreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final HomeFragment fragment;

    public SubVolumeDecreaseRepeatListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRepeat() {
        this.fragment.adjustSubVolume(false);
    }
}
