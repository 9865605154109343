package app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for the Hilt-generated code.
 *
 * Holds the application component built by the project's own DaggerAppComponent (Hilt's
 * component managers look it up on the Application) and injects PediatricApp before its onCreate
 * body runs.
 */
public abstract class HiltPediatricAppBase extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
        () -> DaggerAppComponent.builder()
            .applicationContextModule(new ApplicationContextModule(HiltPediatricAppBase.this))
            .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        this.injectIfNecessary();
        super.onCreate();
    }

    /**
     * Only PediatricApp may extend this class.
     */
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((PediatricAppComponent) generatedComponent()).injectApp((PediatricApp) this);
        }
    }
}
