/*
 * Shows a ResetDialog under the tag "linkModeDialog" and attaches a ResetDialogListener bound to
 * the output page to receive its result.
 */
package app.ui;

import android.view.View;

import app.dialog.ResetDialog;

/**
 * Opens the linked/unlinked mode dialog.
 */
public final class LinkModeDialogOpener implements View.OnClickListener {
    public final OutputFragment fragment;

    public LinkModeDialogOpener(OutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ResetDialog dialog = new ResetDialog();
        dialog.show(fragment.getActivity().getFragmentManager(), "linkModeDialog");
        dialog.listener = new ResetDialogListener(fragment);
    }
}
