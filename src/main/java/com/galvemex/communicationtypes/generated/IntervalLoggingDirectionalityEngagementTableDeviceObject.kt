/*
 * Wraps an array of IntervalLoggingDirectionalityEngagement entries as a serializable device
 * object with a fixed id, a selector built from its size and offset, and equality based on array
 * contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingDirectionalityEngagementTableDeviceObject(
    override val content: Array<IntervalLoggingDirectionalityEngagement>,
    private val offset: Int = 0
) : ArrayDeviceObject<IntervalLoggingDirectionalityEngagement> {

    /**
     * Built once at construction, so 4 entries with offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE

	// Equality covers the content and id only; offset and selector are not compared.
	override fun equals(other: Any?): Boolean =
		this === other ||
			(other != null &&
				javaClass == other::class.java &&
				content.contentEquals((other as IntervalLoggingDirectionalityEngagementTableDeviceObject).content) &&
				id == other.id)

	/**
	 * Uses contentHashCode because an array's own hash is identity-based, keeping equal objects'
	 * hashes equal.
	 */
	override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()

    /**
     * Prints array elements rather than the array reference, and leaves out id.
     */
    override fun toString(): String = "${javaClass.simpleName}(" +
		"content=${content.contentToString()}, " +
		"offset=${offset})"
}
