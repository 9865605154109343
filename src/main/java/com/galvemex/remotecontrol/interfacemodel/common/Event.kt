package com.galvemex.remotecontrol.interfacemodel.common

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Change notification of a model object: [notify] hands the set of changed properties to the
 * handlers.
 * While [delayChangeNotifications] is set, notifications are collected and handed over together
 * when it is cleared; while [pauseChangeNotifications] is set, they are dropped.
 */
abstract class Event<P> {
    private val lock = Any()
    private var delayed: MutableSet<P>? = null

    var delayChangeNotifications: Boolean
        get() = synchronized(lock) { delayed != null }
        @JvmName("changeDelayChangeNotifications")
        set(value) {
            val pending = synchronized(lock) {
                if (value) {
                    if (delayed == null) delayed = LinkedHashSet()
                    null
                } else {
                    delayed.also { delayed = null }
                }
            }
            if (!pending.isNullOrEmpty()) deliver(pending)
        }

    @Volatile
    var pauseChangeNotifications: Boolean = false

    fun setDelayChangeNotifications(value: Boolean) {
        delayChangeNotifications = value
    }

    fun notify(associatedData: List<P>) {
        if (pauseChangeNotifications) return
        synchronized(lock) {
            delayed?.let { collected ->
                collected.addAll(associatedData)
                return
            }
        }
        deliver(LinkedHashSet(associatedData))
    }

    fun notify(vararg associatedData: P) = notify(associatedData.toList())

    protected abstract fun deliver(associatedData: Set<P>)
}

/** An event whose handlers run at the next notification only. */
open class OneTimeEvent<P>(notifierToken: EventNotifierToken<P>? = null) : Event<P>() {
    private val oneTimeHandlers = CopyOnWriteArrayList<(Set<P>) -> Unit>()

    init {
        notifierToken?.event = this
    }

    fun addOneTimeHandler(handler: (Set<P>) -> Unit): EventHandlerToken {
        oneTimeHandlers.add(handler)
        return EventHandlerToken { oneTimeHandlers.remove(handler) }
    }

    override fun deliver(associatedData: Set<P>) {
        val due = oneTimeHandlers.toList()
        oneTimeHandlers.removeAll(due)
        due.forEach { it(associatedData) }
    }
}

/**
 * An event whose recurring handlers run at every notification until their token is removed.
 * [onHandlerRegistered] runs after a recurring handler was added, with the number of recurring
 * handlers; owners use it to announce their current state to the new handler. It does not run for
 * registrations made while another such callback runs on the same thread, so announcing a state
 * that makes a handler register again cannot loop.
 */
class RecurringEvent<P>(
    notifierToken: EventNotifierToken<P>? = null,
    private val onHandlerRegistered: ((Int) -> Unit)? = null,
) : OneTimeEvent<P>(notifierToken) {
    private val recurringHandlers = CopyOnWriteArrayList<(Set<P>) -> Unit>()

    fun addRecurringHandler(handler: (Set<P>) -> Unit): EventHandlerToken {
        recurringHandlers.add(handler)
        val callback = onHandlerRegistered
        if (callback != null && !inRegistrationCallback.get()) {
            inRegistrationCallback.set(true)
            try {
                callback(recurringHandlers.size)
            } finally {
                inRegistrationCallback.set(false)
            }
        }
        return EventHandlerToken { recurringHandlers.remove(handler) }
    }

    private companion object {
        val inRegistrationCallback: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }
    }

    override fun deliver(associatedData: Set<P>) {
        super.deliver(associatedData)
        recurringHandlers.forEach { it(associatedData) }
    }
}
