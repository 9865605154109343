/*
 * Converts a singular device object into an ObjectMessage that holds its id and its serialized
 * content.
 */
package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload

internal fun SingularDeviceObject.toObjectMessage(): ObjectMessage {
    // The second argument is always null, and the payload is the serialize() output turned into a
    // List.
    return ObjectMessage(
            ObjectId(id.value),
            null,
            ObjectPayload(serialize().toList())
    )
}
