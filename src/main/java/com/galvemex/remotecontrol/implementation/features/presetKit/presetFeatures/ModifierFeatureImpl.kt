/*
 * Tracks a preset modifier's value for one or both sides as two SideRelated levels: a display
 * level that edits change, and a reference level it can be reset to or committed into. Input of
 * UpdatableType becomes ValueType through the mapper, and doUpdate swaps the display level only
 * when the result differs. Replacing the display level moves the sub-value handlers from the old
 * value to the new one, then raises internal VALUE_CHANGED and the public propertyChanged event. A
 * change inside a watched value raises SUB_VALUE_CHANGED instead. The combined subclass watches
 * one shared value, while the individual one watches a left and a right value.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl.InternalModifierFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.EventHandlerToken
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.common.deepCopy
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CombinedModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import java.util.TimerTask

/**
 * The internal notifier token and event come from the caller and are passed on by copy(), while
 * the public notifier is created per instance. Subclasses must call registerEventsOnDisplayLevel
 * themselves once construction finishes.
 */
internal sealed class ModifierFeatureImpl<ValueType, UpdatableType> private constructor(
    displayLevel: SideRelated<ValueType>,
    referenceLevel: SideRelated<ValueType>,
    val mapper: (UpdatableType) -> ValueType,
    internal val internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
    internal val internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
) : ModifierFeature<ValueType, Unit>, Resettable, Copyable<ModifierFeatureImpl<ValueType, in UpdatableType>>
        where ValueType : Cascadeable<Unit, out RecurringEvent<Unit>>, ValueType : Copyable<out ValueType> {
    /**
     * Plain property with no setter logic, so assigning it, as updateReference does, raises no
     * event and moves no handlers.
     */
    var referenceLevel: SideRelated<ValueType> = referenceLevel

    var displayLevel: SideRelated<ValueType> = displayLevel
        set(value) {
            // Handlers must come off the old value before the field changes, or the old value's
            // events would keep calling onSRValueChanged after it is replaced.
            unregisterEventsOnDisplayLevel()
            field = value
            registerEventsOnDisplayLevel()
            // Internal listeners get VALUE_CHANGED before public propertyChanged handlers are
            // notified.
            internalNotifierToken.notify(InternalModifierFeatureTrackableProperty.VALUE_CHANGED)
            publicNotifierToken.notify()
        }

    private var displayLevelDelayedUpdateTimer: TimerTask? = null

    /**
     * Copy path that deep-copies both of other's levels, while the mapper and the internal
     * notifier come from the caller.
     */
    private constructor(
        other: ModifierFeatureImpl<ValueType, *>,
        mapper: (UpdatableType) -> ValueType,
        internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
        internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
    ) : this(
        other.displayLevel.deepCopy(),
        other.referenceLevel.deepCopy(),
        mapper,
        internalNotifierToken,
        internalPropertyChanged,
    )

    /**
     * Both levels come from the same input through separate map and deepCopy calls, so the two
     * levels are built from identical data instead of sharing one result.
     */
    private constructor(
        from: SideRelated<UpdatableType>,
        mapper: (UpdatableType) -> ValueType,
        internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
        internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
    ) : this(
        from.map(mapper).deepCopy(),
        from.map(mapper).deepCopy(),
        mapper,
        internalNotifierToken,
        internalPropertyChanged,
    )

    /**
     * Created per instance, copies included, so each feature's public notifications stay separate
     * even when copies share the internal token.
     */
    private var publicNotifierToken: EventNotifierToken<Unit> = EventNotifierToken()
    /**
     * Public event tied to publicNotifierToken; the displayLevel setter and onSRValueChanged
     * notify it, but updateReference does not.
     */
    override var propertyChanged: RecurringEvent<Unit> =
        RecurringEvent(publicNotifierToken, { notifyOnce: Int -> publicNotifierToken.notify() })

    /**
     * Implementations attach onSRValueChanged to the propertyChanged events of the values inside
     * displayLevel and keep the returned tokens, which unregisterEventsOnDisplayLevel removes.
     */
    abstract fun registerEventsOnDisplayLevel()
    abstract fun unregisterEventsOnDisplayLevel()

    // Only replaces the display level when the mapped value actually differs.
    open fun doUpdate(from: SideRelated<UpdatableType>) {
        // The check uses SideRelated equality against the current display level, and on a match
        // nothing is assigned and no event fires. A differing mapped result is stored as is,
        // without the deepCopy the constructors apply.
        val newValue = from.map(mapper).takeIf { it != displayLevel } ?: return

        displayLevel = newValue
    }

    /**
     * Reached from the handlers on displayLevel's inner values, where the level object itself is
     * unchanged, so SUB_VALUE_CHANGED is reported rather than VALUE_CHANGED.
     */
    fun onSRValueChanged() {
        internalNotifierToken.notify(InternalModifierFeatureTrackableProperty.SUB_VALUE_CHANGED)
        publicNotifierToken.notify()
    }

    /**
     * Compares the levels by equals; when this is false, reset and updateReference both return
     * early without raising any event.
     */
    override val hasResettableChanges: Boolean
        get() = displayLevel != referenceLevel

    override fun resetChangesToReference() {
        if (!hasResettableChanges) return

        // Goes through the displayLevel setter, so handlers move to the copy and VALUE_CHANGED
        // plus the public event fire before RESET_TO_REFERENCE. Example: display D and reference R
        // with D != R end with display equal to R after three notifications.
        displayLevel = referenceLevel.deepCopy()

        internalNotifierToken.notify(InternalModifierFeatureTrackableProperty.RESET_TO_REFERENCE)
    }

    override fun updateReference() {
        if (!hasResettableChanges) return

        // The plain referenceLevel assignment raises only UPDATED_REFERENCE, so public handlers
        // are not told, and the display level keeps its object and handlers.
        referenceLevel = displayLevel.deepCopy()

        internalNotifierToken.notify(InternalModifierFeatureTrackableProperty.UPDATED_REFERENCE)
    }

    /**
     * Covers both levels only: the per-instance propertyChanged event is left out, as equals
     * checks this hash first and a copy with equal levels must compare equal.
     */
    override fun hashCode(): Int {
        var result = displayLevel.hashCode()
        result = 31 * result + referenceLevel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ModifierFeatureImpl<*, *>) return false
        // Unequal hashes reject early, while equal hashes still need the full level comparison.
        // The subclass is not checked, so only the two levels decide.
        if (hashCode() != other.hashCode()) return false
        if (displayLevel != other.displayLevel) return false
        if (referenceLevel != other.referenceLevel) return false

        return true
    }

    internal class CombinedModifierFeatureImpl<ValueType, UpdatableType>
            : ModifierFeatureImpl<ValueType, UpdatableType>, CombinedModifierFeature<ValueType, Unit>,
        Updatable<SideRelated.Combined<out UpdatableType>>
            where ValueType : Cascadeable<Unit, out RecurringEvent<Unit>>, ValueType : Copyable<out ValueType> {
        constructor(
            other: CombinedModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
        ) : super(other, mapper, internalNotifierToken, internalPropertyChanged) {
            // Registration sits in this body because the body runs after this class's property
            // initializers. Done from the base constructor, the stored token would be reset to
            // null by combinedLevelChangedToken's initializer.
            registerEventsOnDisplayLevel()
        }

        constructor(
            from: SideRelated.Combined<out UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
        ) : super(from, mapper, internalNotifierToken, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        private var combinedLevelChangedToken: EventHandlerToken? = null

        /**
         * The copy shares internalNotifierToken and internalPropertyChanged with this instance, so
         * its internal events reach the same listeners, but it gets its own public event.
         */
        override fun copy(): CombinedModifierFeatureImpl<ValueType, UpdatableType> =
            CombinedModifierFeatureImpl(
                this,
                mapper,
                internalNotifierToken,
                internalPropertyChanged,
            )

        /**
         * Turns delaying on for the public event and then the internal one, and off in reverse
         * order, so notifications raised by block happen while both events are delaying.
         */
        override fun doWithNotificationsDelayed(block: (CombinedModifierFeature<ValueType, Unit>) -> Unit) {
            propertyChanged.setDelayChangeNotifications(true)
            internalPropertyChanged.setDelayChangeNotifications(true)

            block(this)

            internalPropertyChanged.setDelayChangeNotifications(false)
            propertyChanged.setDelayChangeNotifications(false)
        }

        /**
         * The cast assumes displayLevel is Combined, so another SideRelated shape assigned through
         * the setter throws ClassCastException here.
         */
        override val level: SideRelated.Combined<ValueType>
            get() = displayLevel.copy() as SideRelated.Combined<ValueType>

        override fun registerEventsOnDisplayLevel() {
            // Safe cast: if displayLevel is not Combined or its value is null, the token becomes
            // null and no handler is attached.
            val displayLevel = displayLevel as? SideRelated.Combined<ValueType>

            combinedLevelChangedToken =
                displayLevel?.value?.propertyChanged?.addRecurringHandler { _: Set<Unit> ->
                    onSRValueChanged()
                }
        }

        override fun unregisterEventsOnDisplayLevel() {
            // The token is left in place, and the next registerEventsOnDisplayLevel overwrites it.
            combinedLevelChangedToken?.remove()
        }

        override fun update(from: SideRelated.Combined<out UpdatableType>) {
            // Runs without doWithNotificationsDelayed, unlike the individual variant, so the
            // setter's notifications are raised directly.
            super.doUpdate(from)
        }

        companion object {
            /**
             * Identity mapper, so value and update types match, and Combined input of Type gives a
             * feature whose levels are that input deep-copied.
             */
            internal operator fun <Type> invoke(
                from: SideRelated.Combined<out Type>,
                internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
                internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
            ): CombinedModifierFeatureImpl<Type, Type>
                    where Type : Cascadeable<Unit, out RecurringEvent<Unit>>, Type : Copyable<out Type> =
                CombinedModifierFeatureImpl(
                    from,
                    mapper = { it },
                    internalNotifierToken,
                    internalPropertyChanged,
                )
        }
    }

    internal class IndividualModifierFeatureImpl<ValueType, UpdatableType>
            : ModifierFeatureImpl<ValueType, UpdatableType>, IndividualModifierFeature<ValueType, Unit>,
        Updatable<SideRelated.Individual<out UpdatableType>>
            where ValueType : Cascadeable<Unit, out RecurringEvent<Unit>>, ValueType : Copyable<out ValueType> {
        constructor(
            other: IndividualModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
        ) : super(other, mapper, internalNotifierToken, internalPropertyChanged) {
            // Same ordering reason as the combined constructors: the side tokens are initialised
            // before this body registers.
            registerEventsOnDisplayLevel()
        }

        constructor(
            from: SideRelated.Individual<out UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
            internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
        ) : super(from, mapper, internalNotifierToken, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        /**
         * Either token stays null when that side's value is null, so only sides that are present
         * get watched.
         */
        private var leftLevelChangedToken: EventHandlerToken? = null
        private var rightLevelChangedToken: EventHandlerToken? = null

        override fun copy(): IndividualModifierFeatureImpl<ValueType, UpdatableType> =
            IndividualModifierFeatureImpl(
                this,
                mapper,
                internalNotifierToken,
                internalPropertyChanged,
            )

        override fun doWithNotificationsDelayed(
            block: (IndividualModifierFeature<ValueType, Unit>) -> Unit,
        ) {
            propertyChanged.setDelayChangeNotifications(true)
            internalPropertyChanged.setDelayChangeNotifications(true)

            block(this)

            internalPropertyChanged.setDelayChangeNotifications(false)
            propertyChanged.setDelayChangeNotifications(false)
        }

        override val level: SideRelated.Individual<ValueType>
            get() = displayLevel.copy() as SideRelated.Individual<ValueType>

        override fun registerEventsOnDisplayLevel() {
            // Hard cast, so a displayLevel that is not Individual throws ClassCastException. Each
            // side gets its own handler, so a change inside either lvalue or rvalue calls
            // onSRValueChanged.
            leftLevelChangedToken =
                (displayLevel as SideRelated.Individual<ValueType>).lvalue?.propertyChanged?.addRecurringHandler { _: Set<Unit> ->
                    onSRValueChanged()
                }
            rightLevelChangedToken =
                (displayLevel as SideRelated.Individual<ValueType>).rvalue?.propertyChanged?.addRecurringHandler { _: Set<Unit> ->
                    onSRValueChanged()
                }
        }

        override fun unregisterEventsOnDisplayLevel() {
            // Safe calls skip any side that had no value when the handlers were registered.
            leftLevelChangedToken?.remove()
            rightLevelChangedToken?.remove()
        }

        override fun update(from: SideRelated.Individual<out UpdatableType>) {
            // Wrapped in doWithNotificationsDelayed, so the setter's VALUE_CHANGED and public
            // notifications are raised while delaying is on for both events.
            doWithNotificationsDelayed { doUpdate(from) }
        }

        companion object {
            /**
             * Identity-mapped factory, like the combined one, for left and right input.
             */
            internal operator fun <Type> invoke(
                from: SideRelated.Individual<out Type>,
                internalNotifierToken: EventNotifierToken<InternalModifierFeatureTrackableProperty>,
                internalPropertyChanged: RecurringEvent<InternalModifierFeatureTrackableProperty>,
            ): IndividualModifierFeatureImpl<Type, Type>
                    where Type : Cascadeable<Unit, out RecurringEvent<Unit>>, Type : Copyable<out Type> =
                IndividualModifierFeatureImpl(
                    from,
                    mapper = { it },
                    internalNotifierToken,
                    internalPropertyChanged,
                )
        }
    }
}
