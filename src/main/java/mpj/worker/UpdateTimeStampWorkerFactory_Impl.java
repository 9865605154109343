/*
 * Implements the assisted factory by forwarding each create call to an
 * UpdateTimeStampWorker_Factory, which adds the injected UpdateTimeStamp.
 */
package mpj.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateTimeStampWorkerFactory_Impl implements UpdateTimeStampWorkerFactory {
    public final UpdateTimeStampWorker_Factory delegateFactory;

    public UpdateTimeStampWorkerFactory_Impl(UpdateTimeStampWorker_Factory delegateFactory2) {
        this.delegateFactory = delegateFactory2;
    }

    @Override
    public UpdateTimeStampWorker create(Context appContext, WorkerParameters params) {
        return this.delegateFactory.createWorker(appContext, params);
    }

    public static Provider<UpdateTimeStampWorkerFactory> create(UpdateTimeStampWorker_Factory delegateFactory2) {
        // InstanceFactory wraps this one object, so every get on the returned provider yields the
        // same factory instance.
        return InstanceFactory.create(new UpdateTimeStampWorkerFactory_Impl(delegateFactory2));
    }
}
