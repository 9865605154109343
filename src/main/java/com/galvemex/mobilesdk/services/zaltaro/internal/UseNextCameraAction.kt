/*
 * Switches the conference to its next video device, or yields Unit without a conference.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal object UseNextCameraAction :
    () -> Unit {

    override operator fun invoke() =
        Factory.getConference()?.useNextVideoDevice() ?: Unit
}
