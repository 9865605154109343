package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction

/**
 * Double tap setting of one device: the action a double tap runs (null when not read) and whether
 * it accepts or ends calls and streams.
 */
data class DoubleTapControlModel(
    val doubleTapAction: DoubleTapAction? = null,
    val acceptEndCallOrAcceptStreamState: AcceptEndCallOrAcceptStreamState = AcceptEndCallOrAcceptStreamState.NOT_STARTED,
)
