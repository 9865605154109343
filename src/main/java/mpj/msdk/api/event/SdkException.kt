/*
 * Unchecked exception for SDK errors, where message and cause are optional.
 */
package mpj.msdk.api.event

class SdkException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
