/*
 * Holds an exception log as a list of entries plus a list of blob chunks.
 */
package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

data class ExceptionLog(val items: List<ExceptionLogItemInfo>, val blob: List<ExceptionLogBlobChunkInfo>)
