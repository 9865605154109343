package com.galvemex.audiologicalcore;

/** Side or sides an action applies to; the ordinal is the index in an ActionSideCollection. */
public enum ActionSide {
    LEFT,
    RIGHT,
    BOTH,
}
