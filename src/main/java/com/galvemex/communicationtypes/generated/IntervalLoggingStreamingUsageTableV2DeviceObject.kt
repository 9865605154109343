/*
 * Holds an array of IntervalLoggingStreamingUsageV2 records as a serializable array device object
 * under the V2 table id, with element-based equality and hashing.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class IntervalLoggingStreamingUsageTableV2DeviceObject(
	override val content: kotlin.Array<com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2>,
	private val offset: kotlin.Int = 0
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2> {
	/**
	 * Fixed at construction from content.size and offset, so later changes to either value do not
	 * update it.
	 */
	override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector = com.galvemex.communicationtypes.deviceobject.ElementSelector(content.size, offset)

	override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2

	/**
	 * Uses contentEquals so two separate arrays with equal elements match. Offset is not compared.
	 */
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		return when {
			this === other -> true
			other == null -> false
			this::class != other::class -> false
			other !is IntervalLoggingStreamingUsageTableV2DeviceObject -> false
			!content.contentEquals(other.content) -> false
			id != other.id -> false
			else -> true
		}
	}

	override fun hashCode(): kotlin.Int {
		val result = content.contentHashCode()
		// Combines the content hash with the id hash. Both are unchanged by offset, which keeps
		// this consistent with equals.
		return 31 * result + id.hashCode()
	}
}
