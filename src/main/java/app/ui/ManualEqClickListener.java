/*
 * Opens the manual EQ screen: each click builds an explicit intent from the fragment's host
 * activity and starts manualEQActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import activity.manualEQActivity;

/**
 * Listener for opening the manual EQ activity. Launches
 * {@link manualEQActivity}.
 */
public final class ManualEqClickListener implements View.OnClickListener {

    public ManualEqClickListener(EqFragment fragment) {
        this.fragment = fragment;
    }

    public final EqFragment fragment;

    @Override
    public final void onClick(View v) {
        // getActivity() is used twice, so the fragment must be attached when clicked.
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), manualEQActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
