/*
 * Callback for receiving a changed pair of hearing-device states.
 */
package app

import hearing.HdStatePair

public fun interface EventListener {
    fun onHdStateChanged(state: HdStatePair)
}
