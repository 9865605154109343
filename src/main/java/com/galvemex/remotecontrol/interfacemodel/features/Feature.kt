package com.galvemex.remotecontrol.interfacemodel.features

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent

/** A capability of the hearing devices, with change notification. */
interface Feature<P, E : OneTimeEvent<P>> : Cascadeable<P, E>
