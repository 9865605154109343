/*
 * Assisted factory that turns a context and WorkerParameters into a SyncHealthDataWorker.
 */
package mpj.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncHealthDataWorkerFactory extends WorkerAssistedFactory<SyncHealthDataWorker> {
}
