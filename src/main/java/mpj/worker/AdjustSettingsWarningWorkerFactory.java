/*
 * Assisted factory that turns a context and WorkerParameters into an AdjustSettingsWarningWorker.
 */
package mpj.worker;

import mpj.home.arc.AdjustSettingsWarningWorker;
import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AdjustSettingsWarningWorkerFactory extends WorkerAssistedFactory<AdjustSettingsWarningWorker> {
}
