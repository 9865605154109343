/*
 * Turns the five device values into a fixed header map, keyed by the header names the data lake
 * requests carry.
 */
package com.galneren.galvemex.datalake.internal

internal class DeviceHeaders(
    phoneOs: String,
    phoneOsVersion: String,
    phoneModel: String,
    phoneLang: String,
    sessionId: String
) {
    val headers: Map<String, String> = mapOf(
        "PhoneOS" to phoneOs,
        "PhoneOSVersion" to phoneOsVersion,
        "PhoneModel" to phoneModel,
        "PhoneLang" to phoneLang,
        "SessionID" to sessionId,
    )
}
