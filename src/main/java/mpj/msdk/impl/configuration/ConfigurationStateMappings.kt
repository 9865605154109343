/*
 * Translates the SDK's auto-on and HFP wide-band setting states into the shared ConfigurationState
 * enum, each constant to its same-named constant, so callers can handle both settings alike.
 */
package mpj.msdk.impl.configuration

import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import mpj.msdk.api.configuraton.ConfigurationState

/**
 * This when is an expression with no else branch, so it must be exhaustive: a new AutoOnState
 * constant fails to compile here until it is mapped.
 */
internal fun AutoOnState.toConfigurationState() =
    when (this) {
        AutoOnState.NOT_STARTED -> ConfigurationState.NOT_STARTED
        AutoOnState.READING -> ConfigurationState.READING
        AutoOnState.ENABLED -> ConfigurationState.ENABLED
        AutoOnState.DISABLED -> ConfigurationState.DISABLED
        AutoOnState.MISMATCH -> ConfigurationState.MISMATCH
        AutoOnState.NOT_AVAILABLE -> ConfigurationState.NOT_AVAILABLE
        AutoOnState.ERROR -> ConfigurationState.ERROR
    }

/**
 * This is the same one-to-one mapping as for AutoOnState, so both functions change together if
 * ConfigurationState gains a constant.
 */
internal fun HfpWideBandState.toConfigurationState() =
    when (this) {
        HfpWideBandState.NOT_STARTED -> ConfigurationState.NOT_STARTED
        HfpWideBandState.READING -> ConfigurationState.READING
        HfpWideBandState.ENABLED -> ConfigurationState.ENABLED
        HfpWideBandState.DISABLED -> ConfigurationState.DISABLED
        HfpWideBandState.MISMATCH -> ConfigurationState.MISMATCH
        HfpWideBandState.NOT_AVAILABLE -> ConfigurationState.NOT_AVAILABLE
        HfpWideBandState.ERROR -> ConfigurationState.ERROR
    }
