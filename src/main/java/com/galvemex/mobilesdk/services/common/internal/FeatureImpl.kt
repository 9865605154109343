package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Feature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

/**
 * Base of a remote control feature that follows one part of the active preset: [reset] binds it to
 * a preset (null unbinds it), [update] is called when that part of the preset changes.
 */
abstract class FeatureImpl<T>(val handler: Handler, val logger: Logger) : Feature {

    final override val available: Observable<Boolean> = Observable(false, handler, logger)

    /** The preset this feature reads and writes; null while no preset is active. */
    protected var preset: Preset? = null
        private set

    /** Binds to [preset] and reads its current values. */
    fun reset(preset: Preset?) = update(preset?.let(::featureOf), preset)

    /** Takes the values of [feature], the part of [preset] this feature follows. */
    fun update(feature: T?, preset: Preset?) {
        this.preset = preset
        available.value = feature != null
        onUpdate(feature)
    }

    /** The part of [preset] this feature follows. */
    protected abstract fun featureOf(preset: Preset): T?

    protected abstract fun onUpdate(feature: T?)
}
