package com.galvemex.mobilecore;

/** Side of a hearing device. */
public enum MCHdSide {
    LEFT,
    RIGHT,
}
