package mpj.msdkx.api.remotecontrol

/**
 * A programs modifier carries modifier-specific value type.
 *
 * Use [ModifierSetting] instances to observe the modifier value and status.
 *
 * Instances are emitted by [observeVolumeModifier].
 */
data class ModifierSetting<V>(

    /**
     * Represents if a program modifier is enabled.
     */
    val isEnabled: Boolean,
    /**
     * Number of steps of the program modifier.
     */
    val steps: Int,
    /**
     * Value of the program modifier.
     */
    val value: V
)
