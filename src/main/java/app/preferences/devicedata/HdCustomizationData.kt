/*
 * Holds a device's HD customization as stored preferences: a name, body and hook colours, and left
 * and right image URIs.
 */
package app.preferences.devicedata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored keys and the type name come from the SerialName strings, not from the property names; a
 * key absent from stored data decodes to null or 0.
 */
@Serializable
@SerialName("mpj.data.preferences.model.HdCustomizationData")
data class HdCustomizationData(
    @SerialName("device_name")
    val deviceName: String? = null,
    @SerialName("body_color")
    var bodyColor: Long = 0,
    @SerialName("hook_Color")
    var hookColor: Long = 0,
    @SerialName("left_body_uri")
    val leftBodyUri: String? = null,
    @SerialName("left_hook_uri")
    val leftHookUri: String? = null,
    @SerialName("right_body_uri")
    val rightBodyUri: String? = null,
    @SerialName("right_hook_uri")
    val rightHookUri: String? = null
)
