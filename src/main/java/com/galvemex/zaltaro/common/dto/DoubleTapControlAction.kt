/*
 * The three actions a double tap can be set to.
 */
package com.galvemex.zaltaro.common.dto

enum class DoubleTapControlAction {
    NONE, STREAMPAUSERESUME, VOICEASSISTANT
}
