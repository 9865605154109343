/*
 * Registers the SyncHealthDataWorker assisted factory in a singleton-wide map of worker factories.
 */
package mpj.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@OriginatingElement(topLevelClass = SyncHealthDataWorker.class)
@InstallIn(value = SingletonComponent.class)
public interface SyncHealthDataWorkerModule {
    /**
     * The key must equal the worker's package-qualified class name,
     * mpj.worker.SyncHealthDataWorker, for lookup by that name to find this factory.
     */
    @Binds
    @IntoMap
    @StringKey("mpj.worker.SyncHealthDataWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindFactory(SyncHealthDataWorkerFactory work);
}
