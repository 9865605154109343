package com.galvemex.mobilecore

/** Why a connection ended. */
enum class DisconnectReason {
    LocalTerminated,
    RemoteTerminated,
    Overruled,
    Failure,
}
