/*
 * An event wrapping a Describable error value, exposed through ValueHolder and tagged
 * SdkErrorEvent.
 */
package event

import devices.Describable

data class SMErrorEvent(
    override val value: Describable
) : Event2, SdkErrorEvent, ValueHolder<Describable>
