/*
 * Receives the fitting channel's general state; ZaltaRo implements it, accepting any initial state
 * and only logging changes.
 */
package com.galvemex.zaltaro.model.fitting;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;

public interface FittingObserver {
    void didChangeFittingState(GeneralStatus.GeneralState generalState, ZaltaRoError error);

    boolean initializeFittingState(GeneralStatus.GeneralState generalState);
}
