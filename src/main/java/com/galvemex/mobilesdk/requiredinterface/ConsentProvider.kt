package com.galvemex.mobilesdk.requiredinterface

/**
 * ConsentProvider gives you information about user data sharing consents to remote communication.
 */
interface ConsentProvider {
    /**
     * List of consent values that the user provided to the app.
     */
    val consents: List<Consent>

    /**
     * Register a consent observer.
     * @param listener The listener to register.
     */
    fun registerConsentObserver(listener: ConsentObserver)

    /**
     * Unregister a consent observer.
     * @param listener The listener to unregister.
     */
    fun unregisterConsentObserver(listener: ConsentObserver)
}
