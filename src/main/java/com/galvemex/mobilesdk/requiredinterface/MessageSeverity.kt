package com.galvemex.mobilesdk.requiredinterface

/**
 * The severity level of the message log. Can be used to label or filter log messages.
 */
enum class MessageSeverity {
    /**
     * toString returns three-letter labels, so DEBUG prints as "DBG" rather than as its enum name.
     */
    VERBOSE {
        override fun toString() = "VER"
    },
    DEBUG {
        override fun toString() = "DBG"
    },
    INFO {
        override fun toString() = "INF"
    },
    WARNING {
        override fun toString() = "WAR"
    },
    ERROR {
        override fun toString() = "ERR"
    }
}
