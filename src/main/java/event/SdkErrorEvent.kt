package event

/**
 * An event that reports a failure: [AsyncResultEvent.Failure], [SMErrorEvent] or [SMExceptionEvent].
 */
sealed interface SdkErrorEvent : Event2
