/*
 * Wraps one blob chunk as a list of Short values that can be reassigned.
 */
package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

data class ExceptionLogBlobChunkInfo(var chunks: List<Short>)
