package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Volume set from the volume control of the devices, per side.
 */
interface VcVolumeModifier : SideDependentModifier<Double>
