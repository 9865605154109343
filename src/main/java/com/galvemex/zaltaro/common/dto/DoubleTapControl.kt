/*
 * Mutable holder for a double-tap action, its accept-stream/end-call enable flag and an error
 * flag.
 */
package com.galvemex.zaltaro.common.dto

data class DoubleTapControl(
    var acceptStreamAndEndCallEnabled: Boolean,
    var action: DoubleTapControlAction,
    var hasError: Boolean
)
