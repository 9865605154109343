package com.galvemex.monitoring;

/** Ground electrode of an implant. */
public enum MOImplantGroundType {
    RING,
    CASE,
}
