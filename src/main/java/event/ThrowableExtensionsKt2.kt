/*
 * Wraps any Throwable in an SdkException built from its message and the Throwable itself.
 */
package event

import mpj.msdk.api.event.SdkException

fun Throwable.toSdkException(): SdkException = SdkException(message, this)
