/*
 * Runs an action once after a delay, or forever with a fixed pause when repeatMillis is positive.
 */
package com.galvemex.health.utils

import kotlinx.coroutines.delay

suspend fun startCoroutineTimer(delayMillis: Long = 0, repeatMillis: Long = 0, action: suspend () -> Unit) {
    delay(delayMillis)
    if (repeatMillis > 0) {
        while (true) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}
