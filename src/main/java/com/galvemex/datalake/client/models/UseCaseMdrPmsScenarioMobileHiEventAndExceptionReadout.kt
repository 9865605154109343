/*
 * Holds one readout payload of four mobile log and context tables, each a list of rows keyed by a
 * versioned schema name. kotlinx.serialization decodes an absent key to the null default rather
 * than failing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings are the JSON keys, so renaming a Kotlin property leaves the wire format
 * unchanged, while editing a string or its version suffix changes which key is read.
 */
@Serializable
data class UseCaseMdrPmsScenarioMobileHiEventAndExceptionReadout(
    @SerialName("MobileSdk/ExceptionLogTable/0.1.0")
    val mobileSdkExceptionLogTable010: List<SchemasMobileSdkExceptionLogTable010>? = null,
    @SerialName("MobileSdk/EventLogTable/0.1.1")
    val mobileSdkEventLogTable011: List<SchemasMobileSdkEventLogTable011>? = null,
    @SerialName("MobileSdk/HearingDeviceContext/0.1.0")
    val mobileSdkHearingDeviceContext010: List<SchemasMobileSdkHearingDeviceContext010>? = null,
    @SerialName("MobileSdk/ExceptionLogBlobTable/0.1.0")
    val mobileSdkExceptionLogBlobTable010: List<SchemasMobileSdkExceptionLogBlobTable010>? = null,
)
