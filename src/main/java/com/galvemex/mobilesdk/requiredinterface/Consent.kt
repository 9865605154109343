package com.galvemex.mobilesdk.requiredinterface

/**
 * The consent that the user can provide to the FittingSDK, at the moment it gives just the consent for me.phonak data sharing.
 */
enum class Consent(val consentName: String) {
    /**
     * Consent to share health related or additional data on or off treatment
     * like GPS data, mining, memories, user surveys, etc in the cloud
     */
    MYPHONAK_HEALTH("myphonak-health")
}
