package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError

/**
 * A modifier with one value for both sides, within [range].
 */
interface SideIndependentModifier<T> : Feature {
    val value: Observable<T>

    val range: Observable<Range<T>>

    fun setValue(
        value: T,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )
}
