package com.galvemex.zaltaro.common.dto;

import com.galvemex.zaltaro.common.error.ZaltaRoError;

/**
 * State of one part of the fitting channel (client transport, server transport or server loop) with
 * the error that caused it, if any.
 */
public class FittingStatus {

    public enum FittingEntity {
        CLIENT_TRANSPORT,
        SERVER_TRANSPORT,
        SERVER_LOOP
    }

    private final FittingEntity fittingEntity;
    private final GeneralStatus.GeneralState fittingEntityState;
    private final ZaltaRoError error;

    public FittingStatus(FittingEntity fittingEntity, GeneralStatus.GeneralState fittingEntityState, ZaltaRoError error) {
        this.fittingEntity = fittingEntity;
        this.fittingEntityState = fittingEntityState;
        this.error = error;
    }

    public FittingEntity getFittingEntity() {
        return fittingEntity;
    }

    public GeneralStatus.GeneralState getFittingEntityState() {
        return fittingEntityState;
    }

    public ZaltaRoError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "FittingStatus{entity=" + fittingEntity + ", state=" + fittingEntityState + ", error=" + error + '}';
    }
}
