package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable

/**
 * It is very often necessary to store some values for left and right separately. Some features are so called
 * [Side-Related][SideRelated]. It is possible to configure them both to let them operate individually or have them at 
 * the same value for both sides.
 * 
 * There are two ways the values of a configurable parameter can be interpreted: 
 * 
 * - either the value is determined by an individual value for left and one for right ear
 * - either the value is determined by one combined value that applies to both sides
 * 
 * Note that stored individual values may happen to be equal (e.g. `lvalue == rvalue`); they are still kept as
 * [Individual] values.
 */
sealed class SideRelated<out T> : Copyable<SideRelated<out T>> {
  /**
   * The individual side-related configuration, just wrapping the holding values respectively for left and
   * right.
   * @param lvalue The value that represents the left side.
   * @param rvalue The value that represents the right side.
   */
  data class Individual<out T>(val lvalue: T?, val rvalue: T?): SideRelated<T>() {
    /**
     * Applies the given transformation to the respective non-null values of your received left and right side value.
     * @param mapping The mapping closure that applies with transformation on the values.
     * @return A fresh generated side related receiving samples built on the transformed values
     */
    override fun <R> map(mapping: (T) -> R) = Individual<R>(
      lvalue = if (lvalue != null) mapping(lvalue) else null,
      rvalue = if (rvalue != null) mapping(rvalue) else null
    )

    /**
     * Applies the given transformation to the respective values of your received left and right side value, including
     * `null` values.
     * @param mapping The mapping closure that applies with transformation on the values.
     * @return A fresh generated [Individual] built on the transformed values.
     */
    inline fun <R> mapNullable(mapping: (T?) -> R) = Individual(
      lvalue = mapping(lvalue),
      rvalue = mapping(rvalue)
    )

    /**
     * Both all and any short-circuit, so the predicate may run only on the left value. Predicates
     * with side effects should not rely on both sides being visited.
     */
    override fun all(predicate: (T?) -> Boolean) = predicate(lvalue) && predicate(rvalue)

    override fun any(predicate: (T?) -> Boolean) = predicate(lvalue) || predicate(rvalue)

    /**
     * If the left value matches, the right value is never tested and the result is false.
     */
    override fun none(predicate: (T?) -> Boolean) = !predicate(lvalue) && !predicate(rvalue)

    /**
     * A null elem counts as a match for an unset side, so all(null) is true only when both sides
     * are unset.
     */
    override fun all(elem: @UnsafeVariance T?) = lvalue == elem && rvalue == elem

    override fun any(elem: @UnsafeVariance T?) = lvalue == elem || rvalue == elem

    override fun none(elem: @UnsafeVariance T?) = lvalue != elem && rvalue != elem

    /**
     * The wrapper is new but the two values are the same references; deepCopy copies the values
     * themselves.
     */
    override fun copy(): Individual<T> = Individual(lvalue, rvalue)

    // Runs the action on the right value first, then on the left value.
    override fun doOnValues(action: (T?) -> Unit) {
      // This order differs from doOnNotNullValues, which visits left first. Unlike that method,
      // null values are passed to the action.
      action(rvalue)
      action(lvalue)
    }

    /**
     * An unset side gives null here, with no fallback to the other side's value.
     */
    override fun get(side: Side): T? = when(side) {
      Side.LEFT -> lvalue
      Side.RIGHT -> rvalue
    }

    /**
     * This can be null for an Individual, unlike a Combined, which always has a value.
     */
    override val defactoLValue: T?
      get() = lvalue

    override val defactoRValue: T?
      get() = rvalue

    /**
     * A tie keeps the left value because the test is strict. With mapped values 4 and 4, the
     * result is lvalue; with 2 and 5, it is rvalue. If only one side is set, that value is
     * returned whatever the mapper says.
     */
    override fun <C: Comparable<C>> getHigher(mapper: (T) -> C): T? =
      if(lvalue != null && rvalue != null) {
        // The mapper runs on each side once per call, so it should be cheap and free of side
        // effects.
        if (mapper(lvalue) < mapper(rvalue)) rvalue
        else lvalue
      } else rvalue ?: lvalue

    /**
     * A tie also keeps the left value here. With mapped values 5 and 2, the result is rvalue; with
     * 3 and 3, it is lvalue.
     */
    override fun <C: Comparable<C>> getLower(mapper: (T) -> C): T? =
      if(lvalue != null && rvalue != null) {
        if (mapper(rvalue) < mapper(lvalue)) rvalue
        else lvalue
      } else lvalue ?: rvalue

    /**
     * Wraps the higher of both values, based on the given mapper, into a [Combined], or returns `null` if both are `null`.
     */
    fun <C: Comparable<C>> combineToHigher(mapper: (T) -> C): Combined<T>? = getHigher(mapper)?.let { Combined<T>(it) }

    /**
     * Wraps the lower of both values, based on the given mapper, into a [Combined], or returns `null` if both are `null`.
     */
    fun <C: Comparable<C>> combineToLower(mapper: (T) -> C): Combined<T>? = getLower(mapper)?.let { Combined<T>(it) }

    /**
     * Returns `this` if both values are set, otherwise the non-null value as [Combined], or `null` if both are `null`.
     */
    inline fun stripNull(): SideRelated<T>? =
      if (lvalue != null && rvalue != null) this
      else Combined.invoke(lvalue) ?: Combined.invoke(rvalue)

    /**
     * Performs the given action on the pair of left and right value, only if neither of them is `null`.
     * @param action The action to run on both.
     */
    inline infix fun doIfNeitherNull(action: (Pair<T, T>) -> Unit) {
      // When either side is null the action is skipped entirely, not called with a partial pair.
      lvalue?.let { lval ->
        rvalue?.let { rval ->
          action(lval to rval)
        }
      }
    }

    /**
     * Performs the given action on the left and then on the right value, skipping `null` values.
     * @param action The action to run on left and right.
     */
    inline infix fun doOnNotNullValues(action: (T) -> Unit) {
      // Left runs before right, the reverse of doOnValues.
      lvalue?.let { action(it) }
      rvalue?.let { action(it) }
    }
  }

  /**
   * The combined side-related configuration where only one value is stored to represent left and right at
   * the same time.
   * @param value The combined value representing both the left and right ears.
   */
  data class Combined<out T>(val value: T): SideRelated<T>() {
    /**
     * Applies the given transformation to the respective value of your received side related combined value.
     * @param mapping The mapping closure that applies with transformation on the value.
     * @return A fresh generated side related receiving samples built on the transformed values
     */
    override fun <R> map(mapping: (T) -> R) = Combined<R>(
      value = mapping(value)
    )

    /**
     * A Combined holds one value, so all, any and none each test it exactly once, and all and any
     * always agree.
     */
    override fun all(predicate: (T?) -> Boolean) = predicate(value)

    override fun any(predicate: (T?) -> Boolean) = predicate(value)

    override fun none(predicate: (T?) -> Boolean) = !predicate(value)

    /**
     * Matches Individual semantics as if both sides held value, so all(x) and any(x) agree here
     * too.
     */
    override fun all(elem: @UnsafeVariance T?) = value == elem

    override fun any(elem: @UnsafeVariance T?) = value == elem

    override fun none(elem: @UnsafeVariance T?) = value != elem

    override fun copy(): Combined<T> = Combined(value)

    override fun doOnValues(action: (T?) -> Unit) {
      action(value)
    }

    /**
     * The side is ignored, because the one value stands for both sides.
     */
    override fun get(side: Side): T? = value

    /**
     * This narrows the type to non-null T, so callers holding a Combined need no null check.
     */
    override val defactoLValue: T
      get() = value

    override val defactoRValue: T
      get() = value

    /**
     * The mapper is never called, so it cannot fail or have effects on a Combined.
     */
    override fun <C: Comparable<C>> getHigher(mapper: (T) -> C): T? = value

    override fun <C: Comparable<C>> getLower(mapper: (T) -> C): T? = value

    /**
     * Returns an [Individual] holding the combined value for both sides.
     */
    fun split(): Individual<T> = Individual(value, value)

    /**
     * invoke returns null instead of wrapping a null. This lets stripNull chain two attempts with
     * the elvis operator and fall through to null when both sides are unset.
     */
    companion object {
      /**
       * One static default constructor. If a value is null then null is being returned instead.
       */
      operator fun <NT> invoke(value: NT?): Combined<NT>? = value?.let { Combined<NT>(it) }
    }
  }

  /**
   * Performs the given action on either the individual left and right side value in case of no combined side-relation
   * is stored, or the combined value otherwise.
   * @param action The action to run on the values.
   */
  abstract fun doOnValues(action: (T?) -> Unit)

  /**
   * Tells whether the given predicate closure is true for all values.
   * @param predicate The predicate to apply on all values basing on which the decision will be mde.
   * @return `true` whenever all values apply to the given predicate, `false` if at least one value doesn't apply.
   */
  abstract fun all(predicate: (T?) -> Boolean): Boolean

  /**
   * Tells whether any of the values equals the given element.
   * @param elem The elem to check for contains.
   * @return `true` whenever any of the values equals the given element, `false` otherwise.
   */
  abstract fun any(elem: @UnsafeVariance T?): Boolean

  /**
   * Tells whether the given predicate closure is true for any value.
   * @param predicate The predicate to apply on all values until any of them applies to it.
   * @return `true` whenever any predicate applies to one of the values, `false` when none of the values apply to the
   * given predicate.
   */
  abstract fun any(predicate: (T?) -> Boolean): Boolean

  /**
   * Tells whether all of the values are equal to the given value.
   * @param elem The elem to check for contains.
   * @return `true` whenever all of the values equal the given element, `false` otherwise.
   */
  abstract fun all(elem: @UnsafeVariance T?): Boolean

  /**
   * Tells whether not any of the given values fulfills the given condition.
   * @param predicate The condition to apply on the values.
   * @return `true` if no value fulfilled the given condition, `false` otherwise.
   */
  abstract fun none(predicate: (T?) -> Boolean): Boolean

  /**
   * Tells whether none of the values equals the given element.
   * @param elem The elem to check for.
   * @return `true` if no value equals the given element, `false` otherwise.
   */
  abstract fun none(elem: @UnsafeVariance T?): Boolean

  /**
   * Combines the given [Individual] to a [Combined] holding the higher of its values.
   * @return A fresh [Combined] with the higher value, or `null` if both values are `null`.
   */
  inline fun <C: Comparable<C>> Individual<out C>.combineToHigher(): Combined<C>? = higher?.run { Combined<C>(this) }

  /**
   * Combines the given [Individual] to a [Combined] holding the lower of its values.
   * @return A fresh [Combined] with the lower value, or `null` if both values are `null`.
   */
  inline fun <C: Comparable<C>> Individual<out C>.combineToLower(): Combined<C>? = lower?.run { Combined<C>(this) }

  /**
   * Retrieves the value for the given side, or the combined value if both sides are combined.
   * @param side The side of the accessory to retrieve the value for.
   */
  abstract fun get(side: Side): T?

  /**
   * The left side value, or the combined value if both sides are combined.
   */
  abstract val defactoLValue: T?

  /**
   * The right side value, or the combined value if both sides are combined.
   */
  abstract val defactoRValue: T?

  /**
   * Passes through the left value of this structure to allow destructuring.
   */
  open operator fun component1() = defactoLValue

  /**
   * Passes through the right value of this structure to allow destructuring.
   */
  open operator fun component2() = defactoRValue

  /**
   * Tries to retrieve the higher of the up to two contained values, also on [combined type][Combined], based on the
   * given mapper.
   * @return The higher either of left or right, the only value on combined, or `null` if value is potentially empty.
   */
  abstract fun <C: Comparable<C>> getHigher(mapper: (T) -> C): T?

  /**
   * Tries to retrieve the lower of the up to two contained values, also on [combined type][Combined], based on the
   * given mapper.
   * @return The lower either of left or right, the only value on combined, or `null` if value is potentially empty.
   */
  abstract fun <C: Comparable<C>> getLower(mapper: (T) -> C): T?

  /**
   * Applies the given transformation to the respective values of your received left and right side value.
   * @param mapping The mapping closure that applies with transformation on the values.
   * @return A fresh generated side related receiving samples built on the transformed values
   */
  abstract fun <R> map(mapping: (T) -> R): SideRelated<R>

  /**
   * Creates a new container holding the same values.
   * @return A distinct reference to the container
   */
  abstract override fun copy(): SideRelated<T>
}
