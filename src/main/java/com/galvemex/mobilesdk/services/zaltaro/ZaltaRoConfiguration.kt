/*
 * Holds the URLs, key and token for connecting; rendezvousIds may be null.
 */
package com.galvemex.mobilesdk.services.zaltaro

data class ZaltaRoConfiguration(
    val signalingUrl: String,
    val apiKey: String,
    val rendezvousUrl: String,
    val rendezvousIds: List<String>?,
    val authorizationToken: String
)
