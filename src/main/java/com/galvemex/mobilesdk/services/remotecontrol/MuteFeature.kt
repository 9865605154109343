package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

/**
 * The mute feature for hearing devices. It can mute the left, right or both sides.
 * It can also unmute the left, right or both sides.
 */
interface MuteFeature : Feature {
    /**
     * Broadcasts the enabled mute for the hearing devices.
     */
    fun getMuteEnabled(): Observable<SideRelatedPair<Boolean>>

    /**
     * Mute or unmute both sides when they are available. If only the left side
     * is available mutes only the left side.
     * @param state Represent which sides should be muted.
     * @param callback Callback that contains SMError if the function fails.
     */
    fun setMuteEnable(state: SideRelatedPair<Boolean>, callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * Mute or unmute the left hearing side when it is available.
     * @param enabled Indicate if the side should be muted or not.
     * @param callback Callback that contains SMError if the function fails.
     */
    fun setMuteEnableLeft(enabled: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * Mute or unmute the right hearing side when it is available.
     * @param enabled Indicate if the side should be muted or not.
     * @param callback Callback that contains SMError if the function fails.
     * */
    fun setMuteEnableRight(enabled: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
