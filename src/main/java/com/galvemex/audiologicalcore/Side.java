package com.galvemex.audiologicalcore;

/** Side of a hearing device; the ordinal is the index in a SideCollection. */
public enum Side {
    LEFT,
    RIGHT,
}
