/*
 * Writes a debug log entry with the number of presets the cascade's target lists as deletable when
 * the base program limit is exceeded, tagged with the active preset's base program type and
 * instance key.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/** Logs the number of presets deletable when the base program limit is exceeded. */
internal class DeletablePresetsLogger(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {

    /**
     * With no active preset, both identifying parts render as null, giving a message like
     * DeletablePresets null.null: 2.
     */
    override fun invoke(presetKitCascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) =
        service.logger.debug(
            presetKitCascade.getTAG(),
            "DeletablePresets ${presetKitCascade.target.active?.baseProgramType?.getTAG()}." +
                    "${presetKitCascade.target.active?.instanceKey}: " +
                    "${presetKitCascade.target.deletablePresetsOnExceedingBaseProgramLimit.size}."
        )
}
