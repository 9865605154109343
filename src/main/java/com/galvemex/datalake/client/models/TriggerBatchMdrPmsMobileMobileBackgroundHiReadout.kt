/*
 * Models one batch payload as a kotlinx-serializable class whose four optional lists each hold
 * rows of one versioned table, mapped to JSON keys such as "MobileSdk/EventLogTable/0.1.1".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so decoding accepts a payload missing any key, and default encoding
 * leaves out lists still equal to null.
 */
@Serializable
data class TriggerBatchMdrPmsMobileMobileBackgroundHiReadout (
    @SerialName("MobileSdk/ExceptionLogTable/0.1.0")
    val mobileSdkExceptionLogTable010: List<SchemasMobileSdkExceptionLogTable010>? = null,
    @SerialName("MobileSdk/EventLogTable/0.1.1")
    val mobileSdkEventLogTable011: List<SchemasMobileSdkEventLogTable011>? = null,
    @SerialName("MobileSdk/HearingDeviceContext/0.1.0")
    val mobileSdkHearingDeviceContext010: List<SchemasMobileSdkHearingDeviceContext010>? = null,
    @SerialName("MobileSdk/ExceptionLogBlobTable/0.1.0")
    val mobileSdkExceptionLogBlobTable010: List<SchemasMobileSdkExceptionLogBlobTable010>? = null,
)
