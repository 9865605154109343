package com.galvemex.mobilesdk.common

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import java.util.UUID

/**
 * A value owned by the SDK thread of [handler]. Observers are called on that thread when the value
 * changes to a different one, or when [notifyObservers] is called after an in-place change.
 */
open class Observable<T>(value: T, val handler: Handler, private val logger: Logger) {

    private var _value: T = value

    private val observers: MutableMap<UUID, (T) -> Unit> = LinkedHashMap()

    var value: T
        get() = handler.syncCond { _value }
        @JvmName("assignValue")
        set(newValue) {
            handler.syncCond {
                if (_value != newValue) {
                    _value = newValue
                    notifyObservers()
                }
            }
        }

    /**
     * Adds [observer]. With [notifyOnRegistration] it gets the current value right away (posted when
     * called from another thread).
     */
    fun register(observer: (T) -> Unit, notifyOnRegistration: Boolean = true): ObserverToken =
        handler.syncCond {
            val id = UUID.randomUUID()
            observers[id] = observer
            if (notifyOnRegistration) handler.asyncCond { if (observers.containsKey(id)) observer.invoke(_value) }
            ObserverToken(handler) { observers.remove(id) }
        }

    /** Same as assigning [value]. */
    fun setValue(newValue: T) {
        value = newValue
    }

    /** [register] with the observer last, for a trailing lambda. */
    fun register(notifyOnRegistration: Boolean = true, observer: (T) -> Unit): ObserverToken =
        register(observer, notifyOnRegistration)

    /** Calls every observer with the current value. */
    fun notifyObservers() {
        handler.asyncCond {
            // A copy, because an observer may unregister itself while being called.
            val current = _value
            logger.verbose(TAG, "notifying ${observers.size} observer(s) of $current")
            ArrayList(observers.values).forEach { observer -> observer.invoke(current) }
        }
    }

    override fun toString(): String = "Observable(${_value})"

    private companion object {
        const val TAG = "Observable"
    }
}
