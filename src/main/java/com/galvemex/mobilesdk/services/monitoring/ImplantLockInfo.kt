package com.galvemex.mobilesdk.services.monitoring

/**
 * The implant lock information as reported by the device.
 *
 * @param lockState The lock state
 * @param unlockCount The unlock count
 */
data class ImplantLockInfo(
    val lockState: ImplantLockState,
    val unlockCount: Int
) {
    /**
     * An explicit toString replaces the generated one, so new properties must be added here by
     * hand.
     */
    override fun toString(): String =
        "ImplantLockInfo(lockState=$lockState, unlockCount=$unlockCount)"
}
