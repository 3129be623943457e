package app;

import android.app.Application;

/**
 * Base of the game's application: the ad SDK is initialised once the application is created.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initializeSdk();
    }

    public abstract void initializeSdk();
}
