package com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext

import com.galvemex.datalake.client.infrastructure.Serializer
import kotlinx.serialization.json.Json

/**
 * The Json that hearing device context records are written with: the datalake models' Json
 * (contextual UUIDs as strings), leaving out properties that are null.
 */
internal val HearingDeviceContextJsonFormatter: Json = Json(Serializer.kotlinxSerializationJson) {
    explicitNulls = false
}
