/*
 * Starts Koin, configured by DispatchLambda(9, this), when the Application is created, and stops
 * it in onTerminate, which Android calls only in emulated environments.
 */
package tech.fenvotia.plexus.appmanager;

import android.app.Application;
import app.lambdas.DispatchLambda;
import org.koin.core.context.DefaultContextExtKt;

/** The app's Application: starts Koin with the Android context and the app's module. */
public class ApplicationManager extends Application {
    public static int initToken;
    @Override
    public void onCreate() {
        super.onCreate();
        DefaultContextExtKt.startKoin(new DispatchLambda(9, this));
    }
    @Override
    public void onTerminate() {
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }
}
