package com.galvemex.remotecontrol.interfacemodel

/**
 * State of the remote control model of one device: [initialize][RemoteControl.initialize] moves it
 * from NOT_READY through INITIALIZING to READY (and READY_AND_IN_SYNC_WITH_HD once the model matches
 * the device); [tearDown][RemoteControl.tearDown] moves it through TEARING_DOWN back to NOT_READY.
 */
enum class RemoteControlModelState {
    NOT_READY,
    INITIALIZING,
    READY,
    READY_AND_IN_SYNC_WITH_HD,
    TEARING_DOWN,
}
