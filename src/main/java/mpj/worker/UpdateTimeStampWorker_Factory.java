/*
 * Builds UpdateTimeStampWorker instances by combining the runtime context and parameters with an
 * UpdateTimeStamp taken from a provider.
 */
package mpj.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mpj.domain.configuration.UpdateTimeStamp;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateTimeStampWorker_Factory {
    /**
     * This is the only injected dependency; the context and parameters are supplied for each
     * worker.
     */
    public final Provider<UpdateTimeStamp> timeStampProvider;

    public UpdateTimeStampWorker_Factory(Provider<UpdateTimeStamp> timeStampProvider2) {
        this.timeStampProvider = timeStampProvider2;
    }

    public static UpdateTimeStampWorker_Factory create(Provider<UpdateTimeStamp> timeStampProvider2) {
        return new UpdateTimeStampWorker_Factory(timeStampProvider2);
    }

    public static UpdateTimeStampWorker newInstance(Context appContext, WorkerParameters params, UpdateTimeStamp timeStamp) {
        return new UpdateTimeStampWorker(appContext, params, timeStamp);
    }

    public UpdateTimeStampWorker createWorker(Context appContext, WorkerParameters params) {
        // Calls the provider on every invocation, so whether workers share one UpdateTimeStamp
        // depends on how that provider is bound.
        return newInstance(appContext, params, this.timeStampProvider.get());
    }
}
