package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.extensions.deviceObjectId
import com.galvemex.health.extensions.getDeviceNotificationObject
import com.galvemex.health.extensions.getDeviceResponseObject
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse

/**
 * Turns read responses and notifications back into device objects.
 */
internal class ObjectResponseMapper {

    /**
     * The object [id] from the responses; throws NoSuchElementException when it is missing.
     */
    fun mapSingleObject(id: DeviceObjectId, responses: List<ObjectResponse>): DeviceObject =
        responses.getDeviceResponseObject<DeviceObject>(id).first()

    fun mapSingleObject(request: ObjectRequest, responses: List<ObjectResponse>): DeviceObject =
        mapSingleObject(request.deviceObjectId, responses)

    /**
     * The elements of the array object [request] asks for, from all of its responses in order.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mapMultipleObjects(request: ObjectRequest, responses: List<ObjectResponse>): List<T> =
        responses.getDeviceResponseObject<ArrayDeviceObject<*>>(request.deviceObjectId)
            .flatMap { it.content.toList() as List<T> }

    fun mapSingleObjectNotification(request: ObjectRequest, notifications: List<ObjectNotification>): DeviceObject =
        notifications.getDeviceNotificationObject<DeviceObject>(request.deviceObjectId).first()
}
