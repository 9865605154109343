/*
 * Receives state changes of the client-side fitting channel.
 */
package com.galvemex.zaltaro.manager.fitting;

import com.galvemex.zaltaro.common.dto.FittingStatus;

public interface FittingClientListener {
    void didChangeState(FittingStatus status);
}
