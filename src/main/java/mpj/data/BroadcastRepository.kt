package mpj.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import app.domain.StateHolder
import mpj.observablex.fromStateFlow

abstract class BroadcastRepository<BR, T>(
    private val context: Context
) where BR: BroadcastReceiver, BR: StateHolder<T> {

    val receiver: BR by lazy { createReceiver() }

    val started = c7.b_2(false)

    protected abstract fun createReceiver(): BR

    protected abstract fun createIntentFilter(): IntentFilter

    val currentState: T
        get() = receiver.getState().value

    fun observeState() = receiver.getState().fromStateFlow()

    /**
     * Guarded by started, so repeated start or stop calls do not register or unregister twice.
     */
    fun start() {
        if (started.d()) return

        context.registerReceiver(receiver, createIntentFilter())
        started.e(true)
    }

    fun stop() {
        if (!started.d()) return

        context.unregisterReceiver(receiver)
        started.e(false)
    }
}
