/*
 * Implements the assisted factory by forwarding each create call to an
 * AdjustSettingsWarningWorker_Factory, which adds the injected input.
 */
package mpj.worker;

import mpj.home.arc.AdjustSettingsWarningWorker;
import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdjustSettingsWarningWorkerFactory_Impl implements AdjustSettingsWarningWorkerFactory {
    public final AdjustSettingsWarningWorker_Factory delegateFactory;

    public AdjustSettingsWarningWorkerFactory_Impl(AdjustSettingsWarningWorker_Factory delegateFactory2) {
        this.delegateFactory = delegateFactory2;
    }

    @Override
    public AdjustSettingsWarningWorker create(Context appContext, WorkerParameters params) {
        // A new worker is returned on every call; the context and parameters are passed through
        // unchanged.
        return this.delegateFactory.createWorker(appContext, params);
    }

    public static Provider<AdjustSettingsWarningWorkerFactory> create(AdjustSettingsWarningWorker_Factory delegateFactory2) {
        // InstanceFactory wraps this one object, so every get on the returned provider yields the
        // same factory instance.
        return InstanceFactory.create(new AdjustSettingsWarningWorkerFactory_Impl(delegateFactory2));
    }
}
