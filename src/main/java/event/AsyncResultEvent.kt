/*
 * A two-case result event: a shared Success singleton, or a Failure that carries a Describable and
 * is also tagged SdkErrorEvent.
 */
package event

import devices.Describable

public interface AsyncResultEvent : Event2 {
    public object Success : AsyncResultEvent {
        override fun toString(): String = "AsyncResultEvent.Success"
    }

    public data class Failure(
        override val value: Describable,
    ) : AsyncResultEvent, ValueHolder<Describable>, SdkErrorEvent
}
