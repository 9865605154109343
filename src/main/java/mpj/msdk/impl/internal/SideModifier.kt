package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.SideDependentModifier
import event.Event2 as Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mpj.observablex.asFlow

/**
 * A side dependent SDK modifier (volume, noise reduction, speech focus…) as the gateways read and
 * write it: ranges as [ValueRange]s, values as doubles, changes as flows of events. The modifier is
 * looked up through [modifier] on every use, so it follows the gateway's current service.
 *
 * A side the SDK reports no value or range for reads as [ValueRange.ZERO] and 0.0.
 */
internal class SideModifier(private val modifier: () -> SideDependentModifier<Double>) {

    val getRange: Flow<SideRelatedPair<ValueRange>>
        get() = modifier().range.asObservable().asFlow().map { it.toValueRanges() }

    val getRangeValue: SideRelatedPair<ValueRange>
        get() = modifier().range.value.toValueRanges()

    val getCurrent: Flow<SideRelatedPair<Double>>
        get() = modifier().value.asObservable().asFlow().map { it.orZero() }

    val getCurrentValue: SideRelatedPair<Double>
        get() = modifier().value.value.orZero()

    val getAvailable: Flow<Boolean>
        get() = modifier().available.asObservable().asFlow()

    /** Available means the devices answer, which is as much as the gateway knows of the link. */
    val getConnected: Boolean
        get() = modifier().available.value

    fun onChange(left: Double, right: Double): Flow<Event> =
        modifier()::setValue.asFlow(SideRelatedPair(left, right))

    fun onChangeLeft(left: Double): Flow<Event> = modifier()::setValueLeft.asFlow(left)

    fun onChangeRight(right: Double): Flow<Event> = modifier()::setValueRight.asFlow(right)

    private fun SideRelatedPair<Range<Double>>.toValueRanges() =
        SideRelatedPair(left.toValueRange(), right.toValueRange())

    private fun Range<Double>?.toValueRange() =
        if (this == null) ValueRange.ZERO else ValueRange(min, max, steps)

    private fun SideRelatedPair<Double>.orZero() = SideRelatedPair(left ?: 0.0, right ?: 0.0)
}

/** The two sides of a pair that [SideModifier] has filled on both sides. */
internal val <T : Any> SideRelatedPair<T>.leftValue: T get() = left!!
internal val <T : Any> SideRelatedPair<T>.rightValue: T get() = right!!
