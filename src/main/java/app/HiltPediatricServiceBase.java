package app;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for the Hilt-generated code.
 *
 * Gives PediatricService its service component and injects it before its onCreate body runs.
 */
public abstract class HiltPediatricServiceBase extends Service implements GeneratedComponentManagerHolder {
    public final ServiceComponentManager componentManager = new ServiceComponentManager(this);
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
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
     * Only PediatricService may extend this class.
     */
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((PediatricServiceComponent) generatedComponent()).injectService((PediatricService) this);
        }
    }
}
