/*
 * Holds a value tied to an Android Handler and calls registered callbacks when the value changes.
 * register stores each callback under a random UUID, next to a weak reference to the ObserverToken
 * it returns, and then runs the onRegister hook. setValue replaces the value only if it differs,
 * then calls each callback whose token is still reachable. Removing a callback, through its token
 * or because its token was collected, triggers onUnregister.
 */
package com.galvemex.health.utils.observable

import android.os.Handler
import com.galvemex.health.utils.assertIsCurrent
import com.galvemex.health.utils.asyncCond
import com.galvemex.health.utils.syncCond
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference
import java.util.UUID

abstract class Observable<T>(value: T, val handler: Handler) {

    private var _value: T = value
    val value: T
        get() = syncCond(handler) { _value }

    @get:VisibleForTesting
    internal val valueUnsafe: T
        get() = _value

    val observers: MutableMap<UUID, Pair<WeakReference<ObserverToken>, (T) -> Unit>> = HashMap()

    private fun generateUuidToken(): Pair<UUID, ObserverToken> {
        val uuid = UUID.randomUUID()
        val token = ObserverToken(handler = handler) {
            unregister(uuid)
        }
        return Pair(uuid, token)
    }

    private fun notifyObservers() {
        // Iterates over a copy because unregister removes entries from observers during the loop,
        // which would otherwise change the map while it is being iterated.
        HashMap(observers).forEach { (observerId, weakRefAndObserver) ->
            val (weakObserverToken, observer) = weakRefAndObserver
            if (weakObserverToken.get() != null) observer.invoke(value)
            else unregister(observerId)
        }
    }

    private fun unregister(observer: UUID) {
        syncCond(handler) {
            observers.remove(observer)
            // Runs after the removal, so subclasses see the updated map; FlowObservable checks
            // observers.isEmpty() here to decide whether to stop collecting.
            onUnregister(observer)
        }
    }

    abstract fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean = true)

    abstract fun onUnregister(observer: UUID)


    fun register(observer: (T) -> Unit,
                 notifyOnRegistration: Boolean = true): ObserverToken = syncCond(handler) {
        val (uuid, observerToken) = generateUuidToken()

        // Only the token is held weakly: if the caller drops it, the entry stays until a later
        // notification finds the reference cleared and unregisters it.
        observers[uuid] = WeakReference(observerToken) to observer

        onRegister(observer, notifyOnRegistration)

        if (notifyOnRegistration) {
            // Notifies the new observer with the current value asynchronously.
            asyncCond(handler) { observer.invoke(value) }
        }

        observerToken
    }

    internal fun setValue(value: T) {
        assertIsCurrent(handler)
        if (_value != value) {
            _value = value
            notifyObservers()
        }
    }

    @VisibleForTesting
    internal fun setValueWithoutNotification(value: T) {
        _value = value
    }

}
