package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Speech focus of the active custom program, per side.
 */
interface SpeechFocusModifier : SideDependentModifier<Double>
