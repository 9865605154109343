/*
 * Turns mobile core responses and notifications into typed device objects and maps failure reasons
 * to health errors. Both list helpers keep only entries whose id equals the requested id converted
 * to ObjectId. They then deserialize the content, using the entry's array context as the selector.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse

// Notifications without payload are skipped.
fun <T : DeviceObject> List<ObjectNotification>.getDeviceNotificationObject(id: DeviceObjectId): List<T> =
    filter { it.id == id.toObjectId() }.mapNotNull { response ->
        id.deserialize<T>(
            response.content?.content?.toTypedArray() ?: return@mapNotNull null,
            response.context.toElementSelector()
        )
    }

/**
 * Response content is not nullable here, so every matching response yields one object, unlike
 * notifications.
 */
fun <T : DeviceObject> List<ObjectResponse>.getDeviceResponseObject(id: DeviceObjectId): List<T> =
    filter { it.id == id.toObjectId() }.map { response ->
        id.deserialize<T>(
            response.content.content.toTypedArray(),
            response.context.toElementSelector()
        )
    }

/**
 * A null context yields a null selector rather than a default range.
 */
fun ArrayContext?.toElementSelector(): ElementSelector? = this?.let { ElementSelector(count, offset) }

/**
 * There is no catch here, so a failure in createFrom propagates, unlike safeCreateFrom.
 */
val ObjectRequest.deviceObjectId: DeviceObjectId get() = DeviceObjectId.createFrom(id.id)

fun CommunicationFailureReason.toHealthError(): HealthError = HealthError.CommunicationFailure(
    when (this) {
        // Only NotConnected keeps its own type; every other reason becomes OperationFailure
        // carrying the reason's name.
        CommunicationFailureReason.NotConnected -> HealthError.CommunicationFailureReason.NotConnected
        else -> HealthError.CommunicationFailureReason.OperationFailure(name)
    }
)
