/*
 * An event wrapping an SdkException, exposed through ValueHolder and tagged SdkErrorEvent.
 */
package event

import mpj.msdk.api.event.SdkException

data class SMExceptionEvent(
    override val value: SdkException
) : Event2, SdkErrorEvent, ValueHolder<SdkException>
