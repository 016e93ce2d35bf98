/*
 * Both buttons funnel into answer, passing true from confirm and false from cancel. No button path
 * reports without first closing the dialog.
 */
package app.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

/**
 * Asks before the amplifier is restored to its factory settings; the answer goes to the listener.
 */
public class RestoreFactoryDialog extends DialogFragment {
    /**
     * Must be set before a button is tapped, because answer calls it with no null check.
     */
    public RestoreListener listener;
    public Button confirmButton;
    public Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent background and no title, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_restore_factory, container, false);
        confirmButton = view.findViewById(R.id.menu_factory_ok);
        cancelButton = view.findViewById(R.id.menu_factory_cancel);
        confirmButton.setOnClickListener(v -> answer(true));
        cancelButton.setOnClickListener(v -> answer(false));
        return view;
    }

    /** Closes the dialog, then reports the answer. */
    public void answer(boolean confirmed) {
        getDialog().cancel();
        // A cancel by the back key or an outside touch does not pass through here, so the listener
        // hears only button taps.
        listener.onConfirm(confirmed);
    }

    public interface RestoreListener {
        void onConfirm(boolean confirmed);
    }
}
