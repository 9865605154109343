package com.galvemex.audiologicalcore;

/** Side or sides a value belongs to; the ordinal is the index in a SidesCollection. */
public enum Sides {
    LEFT,
    RIGHT,
    BOTH,
}
