package app.ui;

import android.view.View;

import app.dialog.ClearDialog;

/**
 * Listener for opening the reset/clear dialog. Shows a {@link ClearDialog}
 * and wires it to {@link ClearDialogCallback} for confirmation.
 */
public final class ResetDialogClickListener implements View.OnClickListener {

	public ResetDialogClickListener(MusicInfoFragment fragment) {
		this.fragment = fragment;
	}

	public final MusicInfoFragment fragment;

	@Override
	public final void onClick(View v) {
		// A new dialog is built on every tap, with no arguments.
		ClearDialog dialog = new ClearDialog();
		dialog.show(fragment.getActivity().getFragmentManager(), "resetDialogFragment");
		// The listener is a shared singleton, set after show() has been called.
		dialog.listener = ClearDialogCallback.INSTANCE;
	}
}
