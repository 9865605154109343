package com.galvemex.mobilesdk.requiredinterface

/**
 * Each call receives the complete list of granted consents, not only the one that changed.
 */
interface ConsentObserver {
    /**
     * Call back invoked when the consent is provided or retracted.
     *
     * @param consents The consents that are granted by the user.
     */
    fun onConsentChanged(consents: List<Consent>)
}
