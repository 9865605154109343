/*
 * Converts the monitoring library's implant configuration into the SDK's type, carrying
 * intelliLinkEnabled over as the active flag.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantGroundType
import com.galvemex.monitoring.MOImplantConfiguration
import com.galvemex.monitoring.MOImplantGroundType

internal fun MOImplantConfiguration.toImplantConfiguration(): ImplantConfiguration {
    val type = implantGround.toImplantGroundType()
    val active = intelliLinkEnabled
    return ImplantConfiguration(type, active)
}

/**
 * There is no else branch, so a new library constant stops compilation until it is mapped here.
 */
private fun MOImplantGroundType.toImplantGroundType(): ImplantGroundType {
    return when (this) {
        MOImplantGroundType.CASE -> ImplantGroundType.CASE
        MOImplantGroundType.RING -> ImplantGroundType.RING
    }
}
