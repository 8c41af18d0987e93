package tech.fenvotia.plexus.appmanager;

import android.app.Application;

import app.lambdas.DispatchLambda;

import org.koin.core.context.DefaultContextExtKt;

/** The app's Application: starts Koin with the Android context and the app's module. */
public class ApplicationManager extends Application {

    /** Read by the start-up lambda before it runs, as a class-init trigger. */
    public static int initToken;

    @Override
    public void onCreate() {
        super.onCreate();
        DefaultContextExtKt.startKoin(new DispatchLambda(9, this));
    }

    /** Called only in emulated processes (such as Robolectric's) when the app ends: Koin ends with it. */
    @Override
    public void onTerminate() {
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }
}
