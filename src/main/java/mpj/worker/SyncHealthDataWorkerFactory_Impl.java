/*
 * Implements the assisted factory by forwarding each create call to a
 * SyncHealthDataWorker_Factory, which adds the injected SyncHealthData.
 */
package mpj.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SyncHealthDataWorkerFactory_Impl implements SyncHealthDataWorkerFactory {
    public final SyncHealthDataWorker_Factory delegateFactory;

    public SyncHealthDataWorkerFactory_Impl(SyncHealthDataWorker_Factory delegateFactory2) {
        this.delegateFactory = delegateFactory2;
    }

    @Override
    public SyncHealthDataWorker create(Context appContext, WorkerParameters params) {
        return this.delegateFactory.createWorker(appContext, params);
    }

    /**
     * InstanceFactory wraps this one object, so every get on the returned provider yields the same
     * factory instance.
     */
    public static Provider<SyncHealthDataWorkerFactory> create(SyncHealthDataWorker_Factory delegateFactory2) {
        return InstanceFactory.create(new SyncHealthDataWorkerFactory_Impl(delegateFactory2));
    }
}
