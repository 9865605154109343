package com.galvemex.mobilecore

/** Pairs discovered devices with the phone and keeps the paired ones. */
interface PairingService {
    enum class PairingFailedReason {
        Unknown,
        Aborted,
        ConnectionFailed,
        OperationTimeout,
        RemoteNotPairable,
        RemotePairingLost,
        DeviceStateTestInProgress,
        DeviceHearingSystemTypeCiBimodalHi,
    }

    /** Told once how a pairing ended, on the mobile core's thread. */
    interface PairingListener {
        fun onPairingSuccess(device: Device)
        fun onPairingFailed(serialNumber: SerialNumber, reason: PairingFailedReason)
    }

    /** Told when an abort requested with [abortPairing] has taken effect. */
    fun interface PairingAbortListener {
        fun onPairingAborted()
    }

    /** Devices paired or connected in this session. */
    val pairedDevices: List<Device>

    /** Pairs [device], which discovery must currently see; the outcome goes to [listener]. */
    fun pair(device: DiscoveredDevice, listener: PairingListener)

    /** Aborts the pairings in progress; their listeners get onPairingFailed(Aborted). */
    fun abortPairing(listener: PairingAbortListener?)

    /** Forgets the pairing of [device] on the phone. */
    fun removePairing(device: Device)

    fun removeAllPairings()
}
