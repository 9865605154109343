/*
 * Wraps a broadcast receiver that also holds state. It registers the receiver with the context on
 * start and unregisters it on stop. It exposes the receiver's state flow as a current value or as
 * an observable. Subclasses supply the receiver and its intent filter, and the receiver is created
 * lazily on first use.
 */
package mpj.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import app.domain.StateHolder
import java.util.concurrent.atomic.AtomicBoolean
import mpj.observablex.fromStateFlow

abstract class BroadcastRepository<BR, T>(
    private val context: Context
) where BR: BroadcastReceiver, BR: StateHolder<T> {

    val receiver: BR by lazy { createReceiver() }

    val started = AtomicBoolean(false)

    protected abstract fun createReceiver(): BR

    protected abstract fun createIntentFilter(): IntentFilter

    val currentState: T
        get() = receiver.getState().value

    fun observeState() = receiver.getState().fromStateFlow()

    fun start() {
        // Returns early so a repeated start does not register the same receiver twice.
        if (started.get()) return

        context.registerReceiver(receiver, createIntentFilter())
        started.set(true)
    }

    fun stop() {
        // Returns early so a stop before start, or a second stop, does not unregister a receiver
        // that is not registered.
        if (!started.get()) return

        context.unregisterReceiver(receiver)
        started.set(false)
    }
}
