package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Defines which action should be applied to the language pack.
 */
@Serializable
data class LanguagePackActivationActionDeviceObject(override val content: LanguagePackActivationActionBox): SingularDeviceObject {
    /**
     * The id is fixed for this type and does not depend on the wrapped content.
     */
    override val id: DeviceObjectId = DeviceObjectId.LANGUAGE_PACK_ACTIVATION_ACTION

    companion object
}
