package com.galvemex.mobilesdk.services.configuration.internal

/**
 * Told when a tap sensitivity write has completed, so the feature reads the devices again.
 */
internal interface TapSensitivityChangeListener {
    fun onTapSensitivityChanged()
}
