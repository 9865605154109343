package mpj.analytics;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for the Hilt-generated code.
 *
 * Gives FcmService its service component and injects it before its onCreate body runs, the way
 * app.HiltPediatricServiceBase injects PediatricService.
 */
public abstract class HiltFcmServiceBase extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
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
     * Only FcmService may extend this class.
     */
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((FcmServiceComponent) generatedComponent()).injectFcmService((FcmService) this);
        }
    }
}
