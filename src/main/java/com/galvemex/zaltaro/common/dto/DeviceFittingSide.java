package com.galvemex.zaltaro.common.dto;

/**
 * The side a paired device is fitted to.
 */
public enum DeviceFittingSide {
    LEFT,
    RIGHT
}
