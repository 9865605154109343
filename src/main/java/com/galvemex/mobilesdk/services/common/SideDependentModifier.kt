package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair

/**
 * A feature of a device that allows to set the value for left and right separately.
 * Use [Observable.value] to read the current
 * modifier value and [setValue] to write a new value.
 *
 * @param T The type of the modifier value.
 *
 * @property value The current modifier value
 * @property range The minimum and maximum values the value can have
 */
interface SideDependentModifier<T> : Feature {
    /**
     * The current values for LEFT and RIGHT
     */
    val value: Observable<SideRelatedPair<T>>

    /**
     * The minimum and maximum values the [value] can have
     */
    val range: Observable<SideRelatedPair<Range<T>>>

    /**
     * Set new values for LEFT and RIGHT
     *
     * @param value The new values for LEFT and RIGHT
     *
     * @param result An optional callback to observe if set value was successful or not
     * and why. Will return an [AsyncResult] to indicate if set was
     * successful or not. After success, the new [value] needs to have the
     * requested values or an error needs to occur.
     */
    fun setValue(
        value: SideRelatedPair<T>,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )

    /**
     * Set a new modifier value for the LEFT device
     *
     * @param left The new modifier value of the LEFT device
     *
     * @param result An optional callback to observe if set was successful or not
     * and why. Will return an [AsyncResult] to indicate if set was
     * successful or not. After success, the new [value] needs to have the
     * requested values for LEFT, or an error needs to occur.
     */
    fun setValueLeft(
        left: T,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )

    /**
     * Set a new modifier value for the RIGHT device
     *
     * @param right The new modifier value of the RIGHT device
     *
     * @param result An optional callback to observe if set was successful or not
     * and why. Will return an [AsyncResult] to indicate if set was
     * successful or not. After success, the new [value] needs to have the
     * requested values for RIGHT, or an error needs to occur.
     */
    fun setValueRight(
        right: T,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )
}
