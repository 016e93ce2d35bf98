package app.dialog;

import android.content.Context;

/**
 * Application context, set by util.myApplication.
 */
public class AppContext {
    public static Context context;
}
