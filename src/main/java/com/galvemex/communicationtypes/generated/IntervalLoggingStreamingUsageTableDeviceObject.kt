/*
 * Wraps an array of IntervalLoggingStreamingUsage records as a serializable array device object
 * with a fixed table id, comparing and hashing by the array's elements.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class IntervalLoggingStreamingUsageTableDeviceObject(
	override val content: kotlin.Array<com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsage>,
	private val offset: kotlin.Int = 0
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsage> {
	/**
	 * Computed once from the element count and offset; for example, 4 records at offset 8 give
	 * ElementSelector(4, 8).
	 */
	override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector = com.galvemex.communicationtypes.deviceobject.ElementSelector(content.size, offset)

	override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE

	/**
	 * Compares array contents, not array references. Offset and selector are skipped, so objects
	 * that differ only in offset are equal.
	 */
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		return when {
			this === other -> true
			other == null -> false
			this::class != other::class -> false
			other !is IntervalLoggingStreamingUsageTableDeviceObject -> false
			!content.contentEquals(other.content) -> false
			id != other.id -> false
			else -> true
		}
	}

	override fun hashCode(): kotlin.Int {
		val result = content.contentHashCode()
		// Hashes the same content and id that equals compares, so equal objects share a hash.
		return 31 * result + id.hashCode()
	}
}
