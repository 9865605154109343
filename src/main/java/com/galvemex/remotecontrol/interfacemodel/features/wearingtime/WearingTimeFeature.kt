package com.galvemex.remotecontrol.interfacemodel.features.wearingtime

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/** Wearing time of a hearing device. */
interface WearingTimeFeature : Feature<Unit, OneTimeEvent<Unit>>
