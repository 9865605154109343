/*
 * Handles requests to read implant lock information for monitored paired devices and converts the
 * library's lock info into the SDK's types. read follows the same order as the implant
 * configuration feature: first a dispose check on the caller's thread, then, on the handler, the
 * service check, the in-progress check and the per-device monitoring check, each failing through
 * result. Only after all of them pass is the callback registered on the delegate and the read sent
 * by serial number.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.serialNumbers
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfoDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import com.galvemex.mobilesdk.services.monitoring.ImplantLockState
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOImplantLockState

internal class ImplantLockInfoDeviceFeatureImpl(
	private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
	private val monitoring: Monitoring,
	private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.IMPLANT_LOCK_INFO, service, service.devicesFeaturesState),
	ImplantLockInfoDeviceFeature {

	override fun read(
		devices: Set<PairedDevice>,
		result: ((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?
	) {
		service.throwIfDisposed()
		handler.asyncCond {
			logger.debug(this.TAG, "Received request to read implant lock info.")
			if (service.checkIfServiceCannotPerformRequest(
					"readImplantLockInfo",
					result,
					MOFeature.IMPLANT_LOCK_INFO
				)
			) return@asyncCond

			val monitoringDelegate = monitoringDelegate.get()
			if (monitoringDelegate?.isReadingImplantLockInfo() == true) {
				val errorMessage = "Cannot read implant lock info, reason: a reading is already in progress"
				logger.debug(this.TAG, errorMessage)
				result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
				return@asyncCond
			}

			// The first unmonitored device ends the whole request, so the devices before it are
			// not read either. An empty set goes straight through to the read.
			devices.forEach {
				if (!service.devicesToUse.contains(it)) {
					val errorMessage = "Cannot read implant lock info, reason: passed device is not currently being monitored: $it"
					logger.debug(this.TAG, errorMessage)
					result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
					return@asyncCond
				}
			}
			// Registered before the read is sent. If the delegate has been collected, no callback
			// is stored and this method never invokes result.
			this.monitoringDelegate.get()?.addReadImplantLockInfoCallback(result)
			monitoring.readImplantLockInfo(devices.serialNumbers())
		}
	}
}

/**
 * The lock state goes through the one-to-one enum mapping below, and unlockCount is passed through
 * toInt() into the SDK type.
 */
internal fun MOImplantLockInfo.toImplantLockInfo(): ImplantLockInfo {
    return ImplantLockInfo(
        lockState.toImplantLockState(),
        unlockCount.toInt()
    )
}

/**
 * One branch for each library state with no else, so a new library constant stops compilation
 * until it is mapped here.
 */
private fun MOImplantLockState.toImplantLockState(): ImplantLockState =
    when(this) {
        MOImplantLockState.UNKNOWN -> ImplantLockState.UNKNOWN
        MOImplantLockState.UNLOCKED -> ImplantLockState.UNLOCKED
        MOImplantLockState.LOCKED -> ImplantLockState.LOCKED
        MOImplantLockState.LOCKED_AND_STIMULATING -> ImplantLockState.LOCKED_AND_STIMULATING
        MOImplantLockState.LOCKED_WRONG_IMPLANT -> ImplantLockState.LOCKED_WRONG_IMPLANT
        MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY
        MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE
        MOImplantLockState.HALTED_AND_LOCKED -> ImplantLockState.HALTED_AND_LOCKED
        MOImplantLockState.HALTED_AND_UNLOCKED -> ImplantLockState.HALTED_AND_UNLOCKED
    }
