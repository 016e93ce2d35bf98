/*
 * One shared listener with no state starts the delay-group link activity from the clicked view's
 * own context, so it holds no fragment reference.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import activity.delayGroupLinkActivity;

/** Opens the delay-group screen from the delay page. */
public final class OpenDelayGroupListener implements View.OnClickListener {
    public static final OpenDelayGroupListener instance = new OpenDelayGroupListener();

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), delayGroupLinkActivity.class));
    }
}
