/*
 * Wraps a single LanguagePackInfo as a device object whose id is always LANGUAGE_PACK_INFO.
 * Equality, hashing and the text form all depend on the wrapped content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LanguagePackInfoDeviceObject(
    override val content: LanguagePackInfo,
) : SingularDeviceObject {

    public override val id: DeviceObjectId = DeviceObjectId.LANGUAGE_PACK_INFO

    /**
     * The id is the same constant for every instance, so comparing content is enough to decide
     * equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguagePackInfoDeviceObject) return false
        if (content != other.content) return false
        return true
    }

    public override fun hashCode(): Int {
        return content.hashCode()
    }

    public override fun toString(): String {
        return "LanguagePackInfoDeviceObject(" + "content=" + content + ")"
    }
}
