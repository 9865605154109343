package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Information about a custom programs limits of a hearing device.
 */
data class PersistableCustomProgramsLimit (
    /**
     * The maximum number of persistent custom programs.
     */
    val total: Int,

    /**
     * The maximum number of persistent custom programs per base type.
     */
    val perBaseType: Int
)
