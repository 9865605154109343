package com.galvemex.zaltaro.manager.liveswitch.fitting;

import com.galvemex.zaltaro.common.dto.FittingStatus;

/**
 * Told when a LiveSwitchTransport opens or closes.
 */
interface FittingTransportListener {
    void didChangeState(FittingStatus status);
}
