package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.Feature

/**
 * The persistency feature is available on some hearing instruments and gives information about limits of number of saved
 * [Program]s, saving can be invoked via [AdvancedRemoteControlService.saveAsNewCustomProgram].
 */
interface PersistencyFeature : Feature {
    /**
     * Broadcasts information about the number of custom programs which can be saved.
     */
    val persistableCustomProgramsLimit: Observable<PersistableCustomProgramsLimit>
}
