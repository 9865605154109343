/*
 * Updates the active custom preset on the remote control, optionally renaming it, and reports the
 * outcome through an optional callback. The checks run in a fixed order, and the first failure
 * ends the call: an invalid name, a pending save-as-new, a service that is not running, updates
 * not allowed, no preset under adjustment, or a preset that is not custom. Without a new name, the
 * preset keeps its custom display name, or else gets a fixed default. Success is reported only
 * from the customization's update callback, which also stops the adjustment.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName

internal class UpdateActiveCustomProgramAction(
    private val name: String?,
    private val service: AdvancedRemoteControlServiceImpl,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // A null name skips validation and keeps the preset's current name.
        name?.let {
            val error = AdvancedRemoteControlServiceImpl.validateName(name)
            if (error != null) {
                result?.invoke(AsyncResult.Failure(error))
                return
            }
        }

        // Refused while a save-as-new callback is pending, because that action stops the
        // adjustment when it runs.
        if (service.saveOrReplaceCallback != null) {
            val error = "Service is saving as new. It will stop when saved."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(error))))
            return
        }

        if (service.serviceState.value != ServiceState.RUNNING) {
            val error = "Service not running."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(error))))
            return
        }

        if (!service.canUpdate.value) {
            val error = "Active program not updatable."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable(error))))
            return
        }

        val activePreset = service.rcPresetToAdjust
        if (activePreset == null) {
            val error = "No active preset."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(error)))
            return
        }

        val activePresetCustom = activePreset as? CustomPreset

        if (activePresetCustom == null) {
            val error = "Only custom presets can be updated."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(error)))
            return
        }

        // For example, with a null name and a display name of PresetName.Custom("Hiking"), the
        // result is "Hiking". A non-custom display name gives "Custom Preset".
        val nameToPass = name ?: (activePresetCustom.displayName as? PresetName.Custom)?.name ?: "Custom Preset"

        val presetCustomization = activePresetCustom.presetCustomization
        if (presetCustomization != null) {
            // Read again from the service with safe calls, so nothing happens here if the preset
            // has been cleared since the check above.
            service.rcPresetToAdjust?.customPresetCloneable?.enterCustomPresetChange()
            presetCustomization.update(nameToPass) {
                // Runs only when update invokes its completion block. Until then the caller gets
                // no result.
                service.rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
                service.logger.debug(service.TAG, "Updated active custom program with name \"$name\".")
                result?.invoke(AsyncResult.Success(Unit))
            }
        } else {
            // A custom preset without a customization object cannot be updated, so this is
            // reported as an internal error.
            val error = "Could not updated active custom program with name \"$name\"."
            service.logger.error(service.TAG, error)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(error)))
        }
    }
}
