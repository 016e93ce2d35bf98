/*
 * Shows a loading dialog with a spinning image, a message and a progress text that an outside tap
 * does not close. When the view is built, it starts a ProgressUpdater thread on this fragment. The
 * handler accepts two messages: what 1 shows msg.obj's text in progressText and what 2 cancels the
 * dialog. Both total and remaining start at the PlaylistStore entry count.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.data.PlaylistStore;

/**
 * 进度条弹窗
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class ProgressDialog extends DialogFragment {
    public Context context;
    public TextView messageText;
    public TextView progressText = null;
    public int total = 0;
    public int remaining = 0;
    // The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
    // messages from the worker thread are handled there; message codes other than 1 and 2 are
    // ignored.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Needs the view to exist first, because progressText stays null until
                    // onCreateView assigns it.
                    progressText.setText(msg.obj.toString());
                    break;
                case 2:
                    // The dialog may already be gone when message 2 arrives, so it is only
                    // cancelled if it still exists.
                    if (getDialog() != null) {
                        getDialog().cancel();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.context = getActivity();
        // Must be requested before the view is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps are ignored, so the dialog stays until message 2 cancels it or other code
        // closes it.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.clb_layout_loading_dialog, viewGroup, false);
        ImageView imgLoad = view.findViewById(R.id.id_loading_dialog_img);
        progressText = view.findViewById(R.id.id_tv_progress);
        messageText = view.findViewById(R.id.id_tv_loading_message);
        Animation priLoadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.clb_cirle);
        // A linear interpolator keeps the rotation at constant speed, so the repeating spin has no
        // easing pause at each turn.
        priLoadAnimation.setInterpolator(new LinearInterpolator());
        imgLoad.startAnimation(priLoadAnimation);
        messageText.setText(context.getResources().getString(R.string.loading));
        // Both counters start at the same value; for example, 12 playlist entries gives total 12
        // and remaining 12.
        total = remaining = PlaylistStore.entries.size();
        getDialog().setOnKeyListener(BackKeyListener.instance);
        // The thread is started only after the counters and views are set, so it sees them once it
        // begins.
        new Thread(new ProgressUpdater(this)).start();

        return view;
    }
}
