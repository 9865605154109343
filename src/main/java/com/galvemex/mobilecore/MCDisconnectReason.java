package com.galvemex.mobilecore;

/** Why a connection ended. */
public enum MCDisconnectReason {
    LOCAL_TERMINATED,
    REMOTE_TERMINATED,
    OVERRULED,
    FAILURE,
}
