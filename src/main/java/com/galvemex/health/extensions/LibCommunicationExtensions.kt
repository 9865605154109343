/*
 * Adapters between generated device object types and mobile core types: log status objects become
 * sequence number ranges, ids become names or objects or null, and selectors become array
 * contexts.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.getRawName
import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.logger.logE
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ObjectId

/**
 * Each of the four log status types copies its oldest number, newest number and element count into
 * SeqNumbers in that order.
 */
internal fun ChargingPeriods.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)

internal fun IntervalLogging.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)

internal fun RollingLogStatus.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)

internal fun UsagePeriods.toSeqNumbers(): SeqNumbers = SeqNumbers(oldestSeqNo, newestSeqNo, arrayElementCount)

/**
 * Keeps list order, with one raw name per id.
 */
fun List<DeviceObjectId>.mapToObjectIdNames(): List<String> = map { getRawName(it) }

// Returns null instead of throwing when the name is not a known object id.
fun DeviceObjectId.Companion.safeCreateFrom(name: String): DeviceObjectId? = try {
    DeviceObjectId.createFrom(name)
} catch (e: Exception) {
    // A null exception message is logged as the text "null".
    logE("DefaultSupportedObjectsExtractor", e.message.toString())
    null
}

fun ElementSelector.toArrayContext(): ArrayContext = ArrayContext(offset, count)

/**
 * Wraps the id's value so device ids can be compared with mobile core ObjectId values.
 */
internal fun DeviceObjectId.toObjectId(): ObjectId {
    return ObjectId(value)
}
