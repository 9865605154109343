package com.galvemex.health.extensions

import com.galvemex.health.common.Result
import com.galvemex.health.device.DeviceTransactionWrapper
import com.galvemex.health.exception.toDeviceCommunicationException
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectMessage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Non-suspending variant: a failure is returned as Result.Failure instead of thrown.
 */
fun Device.writeDeviceObject(message: ObjectMessage): Result<Unit> =
    this.writeDeviceObjects(listOf(message))

fun Device.writeDeviceObjectInTransaction(message: ObjectMessage): Result<Unit> =
    this.writeDeviceObjectsInTransaction(listOf(message))

/**
 * Writes one or more [ObjectMessage]s to the device.
 *
 * @return A [Result] indicating a successful request or failure with error message.
 */
fun Device.writeDeviceObjects(messages: List<ObjectMessage>): Result<Unit> =
    write(messages)?.let { Result.Failure(it.toHealthError()) } ?: Result.Success(Unit)

/**
 * Writes one or more [ObjectMessage]s to the device within one transaction.
 *
 * @return A [Result] indicating a successful request or failure with error message.
 */
fun Device.writeDeviceObjectsInTransaction(messages: List<ObjectMessage>): Result<Unit> =
    this.writeDeviceObjects(DeviceTransactionWrapper.createWriteTransaction(messages))

suspend fun Device.suspendWrite(message: ObjectMessage) = this.suspendWrite(listOf(message))

suspend fun Device.suspendWriteInTransaction(message: ObjectMessage) =
    this.suspendWriteInTransaction(listOf(message))

suspend fun Device.suspendWrite(messages: List<ObjectMessage>) =
    suspendCancellableCoroutine<Unit> {
        // A null result from write means success. The continuation resumes within this block, and
        // a failure surfaces as a thrown device communication exception.
        write(messages)?.let { failureReason ->
            it.resumeWithException(failureReason.toDeviceCommunicationException(this))
        } ?: it.resume(Unit)
    }

/**
 * DeviceTransactionWrapper wraps the messages into one write transaction before the plain batch
 * write.
 */
suspend fun Device.suspendWriteInTransaction(messages: List<ObjectMessage>) =
    this.suspendWrite(DeviceTransactionWrapper.createWriteTransaction(messages))
