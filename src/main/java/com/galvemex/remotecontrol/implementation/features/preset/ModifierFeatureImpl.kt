/*
 * Keeps a side-related modifier level as a working value (displayLevel) and a saved value
 * (referenceLevel), with one subclass for separate left/right values and one for a single combined
 * value. Incoming data passes through mapper into displayLevel via doUpdate. The displayLevel
 * setter moves change handlers from the old value to the new one, then raises VALUE_CHANGED on the
 * internal event and fires the public propertyChanged. Edits inside the current value reach the
 * same events through onSRValueChanged. Subclass constructors call registerEventsOnDisplayLevel
 * themselves, because the primary constructor stores displayLevel without running its setter.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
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
 * UpdatableType is the type of incoming data, and mapper turns it into ValueType.
 * internalPropertyChanged is passed in by the caller, and copies made by copy() reuse the same
 * instance.
 */
internal sealed class ModifierFeatureImpl<ValueType, UpdatableType>(
    displayLevel: SideRelated<ValueType>,
    var referenceLevel: SideRelated<ValueType>,
    val mapper: (UpdatableType) -> ValueType,
    internal val internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
) : ModifierFeature<ValueType, Unit>, Resettable,
    Copyable<ModifierFeatureImpl<ValueType, in UpdatableType>> where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

    // region RemoteControl interface

    override var propertyChanged: RecurringEvent<Unit> = RecurringEvent()

    // endregion

    // region Private constructors

    private constructor(
        other: ModifierFeatureImpl<ValueType, *>,
        mapper: (UpdatableType) -> ValueType,
        internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
    ) : this(
        other.displayLevel.deepCopy(),
        other.referenceLevel.deepCopy(),
        mapper,
        internalPropertyChanged,
    )

    /**
     * from is mapped twice, so displayLevel and referenceLevel start equal but are separate
     * objects. Later edits to one do not change the other.
     */
    private constructor(
        from: SideRelated<UpdatableType>,
        mapper: (UpdatableType) -> ValueType,
        internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
    ) : this(
        from.map(mapper).deepCopy(),
        from.map(mapper).deepCopy(),
        mapper,
        internalPropertyChanged,
    )

    // endregion

    // region value

    private var displayLevelDelayedUpdateTimer: TimerTask? = null

    /**
     * The backing field starts as the constructor argument, and that first assignment does not run
     * this setter.
     */
    var displayLevel: SideRelated<ValueType> = displayLevel
        set(value) {
            // Unregistering before the swap keeps handlers on the old value from firing
            // onSRValueChanged after it is replaced.
            unregisterEventsOnDisplayLevel()
            field = value
            registerEventsOnDisplayLevel()

            // Listeners get VALUE_CHANGED on the internal event before the public propertyChanged
            // fires.
            internalPropertyChanged.notify(PresetImpl.InternalModifierFeatureTrackableProperty.VALUE_CHANGED)
            propertyChanged.notify()
        }

    /**
     * Nothing is assigned, and so nothing is notified, when the mapped value equals the current
     * displayLevel. When they differ, the setter runs once.
     */
    open fun doUpdate(from: SideRelated<UpdatableType>) {
        val newDisplayLevel = from.map(mapper)
        takeIf { newDisplayLevel != displayLevel }?.apply {
            displayLevel = newDisplayLevel
        }
    }

    /**
     * hashCode is compared first to rule out most mismatches cheaply. The subclass and mapper are
     * not compared, so an individual and a combined instance with equal levels count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ModifierFeatureImpl<*, *> && other.hashCode() == this.hashCode()
            && (other.displayLevel == this.displayLevel) && (other.referenceLevel == this.referenceLevel)
    }

    /**
     * For example, display hash 2 and reference hash 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int =
        31 * displayLevel.hashCode() + referenceLevel.hashCode()

    override fun toString(): String =
        "ModifierFeatureImpl(referenceLevel=$referenceLevel, displayLevel=$displayLevel)"

    /**
     * Runs from the handlers attached in registerEventsOnDisplayLevel. SUB_VALUE_CHANGED marks an
     * edit inside the current value, unlike VALUE_CHANGED, which marks a whole replacement.
     */
    fun onSRValueChanged() {
        internalPropertyChanged.notify(PresetImpl.InternalModifierFeatureTrackableProperty.SUB_VALUE_CHANGED)
        propertyChanged.notify()
    }

    abstract fun registerEventsOnDisplayLevel()
    abstract fun unregisterEventsOnDisplayLevel()

    /**
     * Assigning a deep copy keeps the reference untouched by later edits to displayLevel. The
     * setter fires VALUE_CHANGED and propertyChanged before RESET_TO_REFERENCE is sent.
     */
    override fun resetChangesToReference() {
        if (this.hasResettableChanges) {
            displayLevel = this.referenceLevel.deepCopy()
            internalPropertyChanged.notify(PresetImpl.InternalModifierFeatureTrackableProperty.RESET_TO_REFERENCE)
        }
    }

    /**
     * referenceLevel has no custom setter, so only UPDATED_REFERENCE is sent here. Public
     * propertyChanged listeners get no notification.
     */
    override fun updateReference() {
        if (this.hasResettableChanges) {
            this.referenceLevel = this.displayLevel.deepCopy()
            internalPropertyChanged.notify(PresetImpl.InternalModifierFeatureTrackableProperty.UPDATED_REFERENCE)
        }
    }

    /**
     * True whenever the two levels differ by SideRelated equality. Both methods above do nothing
     * when it is false.
     */
    override val hasResettableChanges get() = !displayLevel.equals(referenceLevel)

    // endregion

    // region Public constructors

    class IndividualModifierFeatureImpl<ValueType, UpdatableType> :
        ModifierFeatureImpl<ValueType, UpdatableType>,
        IndividualModifierFeature<ValueType, Unit>, Updatable<SideRelated.Individual<UpdatableType>>
        where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

        // The identity mapper makes the value type and the incoming type the same.
        companion object {
            internal operator fun <Type> invoke(
                from: SideRelated.Individual<Type>,
                internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
            ): IndividualModifierFeatureImpl<Type, Type> where Type : Cascadeable<Unit, RecurringEvent<Unit>>, Type : Copyable<Type> =
                IndividualModifierFeatureImpl(from, { it }, internalPropertyChanged)
        }

        constructor(
            from: SideRelated.Individual<UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
        ) : super(from, mapper, internalPropertyChanged) {
            // Attaches handlers to the initial displayLevel, which the primary constructor set
            // without going through the setter.
            registerEventsOnDisplayLevel()
        }

        // Both levels are deep-copied from other. The given mapper is stored for later updates.
        constructor(
            other: IndividualModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
        ) : super(other, mapper, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        // The copy shares internalPropertyChanged with this instance but gets its own new
        // propertyChanged event.
        override fun copy(): IndividualModifierFeatureImpl<ValueType, UpdatableType> =
            IndividualModifierFeatureImpl(this, this.mapper, this.internalPropertyChanged)

        // The cast throws ClassCastException if displayLevel has been set to a value that is not
        // Individual.
        override val level: SideRelated.Individual<ValueType>
            get() = this.displayLevel.copy() as SideRelated.Individual<ValueType>

        override fun doWithNotificationsDelayed(
            block: (IndividualModifierFeature<ValueType, Unit>) -> Unit
        ) {
            // Both events hold their notifications while block runs. They are released in reverse
            // order, so internal listeners are released before public ones.
            propertyChanged.setDelayChangeNotifications(true)
            internalPropertyChanged.setDelayChangeNotifications(true)

            block(this)

            internalPropertyChanged.setDelayChangeNotifications(false)
            propertyChanged.setDelayChangeNotifications(false)
        }

        // Wrapping doUpdate means the VALUE_CHANGED and propertyChanged notifications from one
        // update are held until the update finishes.
        override fun update(from: SideRelated.Individual<UpdatableType>) =
            doWithNotificationsDelayed {
                doUpdate(from)
            }

        private var leftLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null
        private var rightLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null
        override fun registerEventsOnDisplayLevel() {
            // lvalue and rvalue may be null. In that case the matching token becomes null and no
            // handler is attached for that side.
            leftLevelChangedToken = (displayLevel as SideRelated.Individual<ValueType>).lvalue?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
            rightLevelChangedToken = (displayLevel as SideRelated.Individual<ValueType>).rvalue?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
        }

        // The tokens are not cleared here. The next registerEventsOnDisplayLevel call overwrites
        // them.
        override fun unregisterEventsOnDisplayLevel() {
            leftLevelChangedToken?.remove()
            rightLevelChangedToken?.remove()
        }
    }

    class CombinedModifierFeatureImpl<ValueType, UpdatableType> :
        ModifierFeatureImpl<ValueType, UpdatableType>,
        CombinedModifierFeature<ValueType, Unit>,
        Updatable<SideRelated.Combined<UpdatableType>> where ValueType : Cascadeable<Unit, RecurringEvent<Unit>>, ValueType : Copyable<ValueType> {

        companion object {
            internal operator fun <Type> invoke(
                from: SideRelated.Combined<Type>,
                internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
            ): CombinedModifierFeatureImpl<Type, Type> where Type : Cascadeable<Unit, RecurringEvent<Unit>>, Type : Copyable<Type> =
                CombinedModifierFeatureImpl(from, { it }, internalPropertyChanged)
        }

        /**
         * Handlers are attached here after super for the same reason as in the individual variant.
         */
        constructor(
            from: SideRelated.Combined<UpdatableType>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
        ) : super(from, mapper, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        constructor(
            other: CombinedModifierFeatureImpl<ValueType, *>,
            mapper: (UpdatableType) -> ValueType,
            internalPropertyChanged: RecurringEvent<PresetImpl.InternalModifierFeatureTrackableProperty>,
        ) : super(other, mapper, internalPropertyChanged) {
            registerEventsOnDisplayLevel()
        }

        /**
         * Like the individual copy, this shares the internal event and deep-copies both levels.
         */
        override fun copy(): CombinedModifierFeatureImpl<ValueType, UpdatableType> =
            CombinedModifierFeatureImpl(this, this.mapper, this.internalPropertyChanged)

        /**
         * Unchecked cast, which fails if displayLevel is not Combined.
         */
        override val level: SideRelated.Combined<ValueType>
            get() = this.displayLevel.copy() as SideRelated.Combined<ValueType>

        override fun doWithNotificationsDelayed(
            block: (CombinedModifierFeature<ValueType, Unit>) -> Unit
        ) {
            propertyChanged.setDelayChangeNotifications(true)
            internalPropertyChanged.setDelayChangeNotifications(true)

            block(this)

            internalPropertyChanged.setDelayChangeNotifications(false)
            propertyChanged.setDelayChangeNotifications(false)
        }

        /**
         * Unlike the individual variant, this is not wrapped in doWithNotificationsDelayed, so
         * notifications fire as soon as displayLevel changes.
         */
        override fun update(from: SideRelated.Combined<UpdatableType>) =
            super.doUpdate(from)

        private var combinedLevelChangedToken: RecurringEvent<Unit>.EventHandlerToken? = null
        override fun registerEventsOnDisplayLevel() {
            // The safe cast and null-safe calls leave the token null when displayLevel is not
            // Combined or its value is null. In that case no handler is attached.
            combinedLevelChangedToken = (displayLevel as? SideRelated.Combined<ValueType>)?.value?.propertyChanged?.addRecurringHandler {
                onSRValueChanged()
            }
        }

        /**
         * Removes only the single handler attached to the combined value.
         */
        override fun unregisterEventsOnDisplayLevel() {
            combinedLevelChangedToken?.remove()
        }
    }

    // endregion
}
