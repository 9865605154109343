/*
 * Builds SyncHealthDataWorker instances by combining the runtime context and parameters with a
 * SyncHealthData taken from a provider.
 */
package mpj.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.domain.health.SyncHealthData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncHealthDataWorker_Factory {
    /**
     * This is the only injected dependency; the context and parameters are supplied for each
     * worker.
     */
    public final Provider<SyncHealthData> dataProvider;

    public SyncHealthDataWorker_Factory(Provider<SyncHealthData> dataProvider2) {
        this.dataProvider = dataProvider2;
    }

    public static SyncHealthDataWorker_Factory create(Provider<SyncHealthData> dataProvider2) {
        return new SyncHealthDataWorker_Factory(dataProvider2);
    }

    public static SyncHealthDataWorker newInstance(Context appContext, WorkerParameters params, SyncHealthData data) {
        return new SyncHealthDataWorker(appContext, params, data);
    }

    public SyncHealthDataWorker createWorker(Context appContext, WorkerParameters params) {
        // Calls the provider on every invocation, so whether workers share one SyncHealthData
        // depends on how that provider is bound.
        return newInstance(appContext, params, this.dataProvider.get());
    }
}
