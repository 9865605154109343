/*
 * Toggles conference video, or yields Unit when no conference exists.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal object ToggleClientVideoAction :
    () -> Unit {

    override operator fun invoke() =
        Factory.getConference()?.toggleVideo() ?: Unit
}
