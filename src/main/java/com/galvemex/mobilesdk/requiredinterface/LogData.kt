/*
 * Holds one key-value pair; Logger.logData takes these in arrays.
 */
package com.galvemex.mobilesdk.requiredinterface

data class LogData(val key: String, val value: String)
