package activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.listeners.LaunchHomeRunnable;

/**
 * The splash screen: shows the app name, then LaunchHomeRunnable opens the main screen.
 */
public class launchPageActivity extends Activity {
    /** How long the splash stays, in ms. */
    public static final int SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_page);
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchHomeRunnable(this), SPLASH_TIME);
    }
}
