/*
 * Holds two Q0_15 coherence estimates and converts them to and from a fixed four-byte layout.
 * serialize writes the raw SInt16 of the binaural estimate and then the monaural one into a
 * StreamSerializableStream. deserializeFrom reads them back in that same order.
 * deserializeArrayFrom cuts a buffer into consecutive records of that size.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Coherence estimates from Smooth Beamformer
 */
@Serializable
public data class PrinceDp1SmoothBeamformerCoherenceDeviceObject(
    override val content: PrinceDp1SbfCoherence)
    : SingularDeviceObject {

    /**
     * Every instance carries this same id, whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE
}
