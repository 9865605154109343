/*
 * Wraps a UsageLoggingSpeechLocator as device object content and gives every instance the fixed id
 * USAGE_LOGGING_SPEECH_LOCATOR.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

@kotlinx.serialization.Serializable
public data class UsageLoggingSpeechLocatorDeviceObject(public override val content: UsageLoggingSpeechLocator) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR
}
