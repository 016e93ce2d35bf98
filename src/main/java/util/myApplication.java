package util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import Employservice.EmployService;

import app.dialog.AppContext;
import app.equalizer.state.EqualizerState;
import app.service.AppStore;

/**
 * Sets the application context the files read, builds the equalizer state and starts the
 * amplifier link service.
 */
public class myApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppStore.setContext(this);
        AppContext.context = this;
        new EqualizerState();
        startService(new Intent(this, EmployService.class));
    }
}
