/*
 * Mutable key and value strings, compared by content because this is a data class.
 */
package com.galvemex.remotecontrol.requiredinterface

data class LogData(var key: String, var value: String)
