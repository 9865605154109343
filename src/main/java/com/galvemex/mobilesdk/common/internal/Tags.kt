package com.galvemex.mobilesdk.common.internal

import android.os.Handler

/**
 * Log tag of the receiver: its class name.
 */
val Any.TAG: String
    get() = this::class.java.simpleName.ifEmpty { this::class.java.name.substringAfterLast('.') }

/** Log tag of [any]: its class name, or "null". */
@JvmName("getTAGOf")
fun getTAG(any: Any?): String = any?.TAG ?: "null"

/** Log tag of the receiver. */
@JvmName("tagOfReceiver")
fun Any.getTAG(): String = TAG

/** [Handler.asyncCond] with the handler passed as argument. */
fun asyncCond(handler: Handler, work: () -> Unit) = handler.asyncCond(work)

/** [Handler.syncCond] with the handler passed as argument. */
fun <T> syncCond(handler: Handler, work: () -> T): T = handler.syncCond(work)

/** The SDK's severity of a remote control log message. */
fun com.galvemex.remotecontrol.requiredinterface.MessageSeverity.toMessageSeverity(): com.galvemex.mobilesdk.requiredinterface.MessageSeverity =
    com.galvemex.mobilesdk.requiredinterface.MessageSeverity.valueOf(name)
