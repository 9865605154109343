package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Volume of the active custom program, per side.
 */
interface VolumeModifier : SideDependentModifier<Double>
