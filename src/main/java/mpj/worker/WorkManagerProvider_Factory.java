/*
 * Builds a WorkManagerImpl that receives the WorkManager as a Lazy rather than as an instance.
 */
package mpj.worker;

import androidx.work.WorkManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WorkManagerProvider_Factory implements Factory<WorkManagerImpl> {
    public final Provider<WorkManager> workManagerProvider;

    public WorkManagerProvider_Factory(Provider<WorkManager> workManagerProvider2) {
        this.workManagerProvider = workManagerProvider2;
    }

    public static WorkManagerProvider_Factory create(Provider<WorkManager> workManagerProvider2) {
        return new WorkManagerProvider_Factory(workManagerProvider2);
    }

    public static WorkManagerImpl newInstance(Lazy<WorkManager> workManagerProvider2) {
        return new WorkManagerImpl(workManagerProvider2);
    }

    @Override
    public WorkManagerImpl get() {
        // Each call creates a new WorkManagerImpl. DoubleCheck.lazy defers the WorkManager lookup
        // until that Lazy is first read, and then keeps the result for that Lazy.
        return newInstance(DoubleCheck.lazy(this.workManagerProvider));
    }
}
