/*
 * Describes one exception log entry by its sequence number, boot cycle, time since boot, task and
 * error fields, with the exception given as a DeviceObjectErrorCode.
 */
package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

data class ExceptionLogItemInfo(
        val logItemSequenceNumber: Long,
        val bootCycleId: Long,
        val timeSinceBoot: Long,
        val bootLevel: Short,
        val taskId: Short,
        val osError: Short,
        val exception: DeviceObjectErrorCode,
        val dspErrorStatus: Long,
        val shannonSysErrorClass: Short,
        val shannonSysErrorCode: Short,
        val shannonSysErrorParam: Int
)
