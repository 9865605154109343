/*
 * Feeds a Flow into an Observable. When an observer registers and no job exists, it launches a
 * coroutine on the handler's dispatcher that passes each emission to setValue. When an
 * unregistration leaves no observers, the job is cancelled and cleared, so the next registration
 * starts collecting again.
 */
package com.galvemex.health.utils.observable

import android.os.Handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.CoroutineContext

internal class FlowObservable<T>(
        value: T,
        handler: Handler,
        private val observeFlow: Flow<T>
) : Observable<T>(value, handler), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = handler.asCoroutineDispatcher() + SupervisorJob()

    private var job: Job? = null

    override fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean) {
        // job also serves as the started flag, so later registrations do not launch a second
        // collector.
        if (job == null) {
            job = launch {
                observeFlow.collect { value ->
                    setValue(value)
                }
            }
        }
    }

    override fun onUnregister(observer: UUID) {
        if (observers.isEmpty()) {
            // Stops collecting once the last observer is gone
            if (job?.isCancelled == false) {
                job?.cancel()
                job = null
            }
        }
    }

}
