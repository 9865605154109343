package com.galvemex.remotecontrol.requiredinterface

/** Severity of a message the remote control logs through [AppLoggerAccess]. */
enum class MessageSeverity { VERBOSE, DEBUG, INFO, WARNING, ERROR }
