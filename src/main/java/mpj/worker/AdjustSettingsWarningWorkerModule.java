/*
 * Registers the AdjustSettingsWarningWorker assisted factory in a singleton-wide map of worker
 * factories.
 */
package mpj.worker;

import mpj.home.arc.AdjustSettingsWarningWorker;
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
@OriginatingElement(topLevelClass = AdjustSettingsWarningWorker.class)
@InstallIn(value = SingletonComponent.class)
public interface AdjustSettingsWarningWorkerModule {
    /**
     * The map key is the worker's package-qualified class name,
     * mpj.home.arc.AdjustSettingsWarningWorker; lookups by class name find this factory only while
     * the two strings match exactly.
     */
    @Binds
    @IntoMap
    @StringKey("mpj.home.arc.AdjustSettingsWarningWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindFactory(AdjustSettingsWarningWorkerFactory work);
}
