/*
 * Runnable that starts the home screen from the launch page and then finishes the launch page, so
 * it is removed from the back stack.
 */
package app.equalizer.listeners;

import activity.launchPageActivity;
import activity.main.homeScreenActivity;

import android.content.Intent;

public final class LaunchHomeRunnable implements Runnable {
    public final launchPageActivity activity;

    @Override
    public final void run() {
        launchPageActivity obj = this.activity;
        Intent intent = new Intent();
        intent.setClass(obj, homeScreenActivity.class);
        obj.startActivity(intent);
        obj.finish();
    }

    public LaunchHomeRunnable(launchPageActivity activity) {
        this.activity = activity;
    }
}
