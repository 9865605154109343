/*
 * Builds AdjustSettingsWarningWorker instances by combining the runtime context and parameters
 * with an AdjustSettingsWarningInput taken from a provider.
 */
package mpj.worker;

import mpj.home.arc.AdjustSettingsWarningWorker;
import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import warning.AdjustSettingsWarningInput;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdjustSettingsWarningWorker_Factory {
    /**
     * This is the only injected dependency; the context and parameters are supplied for each
     * worker at creation time.
     */
    public final Provider<AdjustSettingsWarningInput> inputProvider;

    public AdjustSettingsWarningWorker_Factory(Provider<AdjustSettingsWarningInput> inputProvider2) {
        this.inputProvider = inputProvider2;
    }

    public static AdjustSettingsWarningWorker_Factory create(Provider<AdjustSettingsWarningInput> inputProvider2) {
        return new AdjustSettingsWarningWorker_Factory(inputProvider2);
    }

    /**
     * Calls the worker's constructor directly, with the arguments in this order.
     */
    public static AdjustSettingsWarningWorker newInstance(Context appContext, WorkerParameters params, AdjustSettingsWarningInput input) {
        return new AdjustSettingsWarningWorker(appContext, params, input);
    }

    public AdjustSettingsWarningWorker createWorker(Context appContext, WorkerParameters params) {
        // Calls the provider on every invocation, so whether workers share one input depends on
        // how that provider is bound.
        return newInstance(appContext, params, this.inputProvider.get());
    }
}
