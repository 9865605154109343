/*
 * Finishes a pending save-as-new request. If the service holds a callback, it stops the preset
 * adjustment with a user-success state and then reports success. After that it logs and clears the
 * callback. The name appears only in the log.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

internal class SaveAsNewCustomProgramAction(
    private val service: AdvancedRemoteControlServiceImpl,
    private val name: String
) : () -> Unit {
    override fun invoke() {
        service.saveOrReplaceCallback?.let {
            // Stop the adjustment of the preset
            service.rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)

            // Invoke the callback of the saveAsNewCustomProgram call.
            it(AsyncResult.Success(Unit))
        }

        service.logger.debug(service.TAG, "Executed save new custom program with name '$name'.")
        // The callback is cleared even when none was waiting, so a second run reports nothing.
        service.saveOrReplaceCallback = null
    }
}
