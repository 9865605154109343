/*
 * Closed set of failure reasons, each with readable text held in the base class; some also keep
 * the rejected value or the Throwable behind the failure.
 */
package com.galvemex.mobilesdk.services.zaltaro

/**
 * description defaults to an empty string, but every subclass shown passes its own text.
 */
sealed class ZaltaRoFailureReason(@Suppress("MemberVisibilityCanBePrivate") val description: String = "") {

    class Error(message: String, val exception: Throwable? = null) : ZaltaRoFailureReason(message)
    class NotAvailable : ZaltaRoFailureReason("Remote support not available.")
    class NotConfigured : ZaltaRoFailureReason("Remote support not configured on hearing device.")
    class AuthenticationError(message: String, val exception: Throwable? = null) : ZaltaRoFailureReason(message)
    class InvalidConfiguration(message: String) : ZaltaRoFailureReason(message)
    class InvalidSubscriptionId(val subscriptionId: String, message: String) : ZaltaRoFailureReason(message)

    class InvalidRid(val rid: String, message: String) : ZaltaRoFailureReason(message)
}
