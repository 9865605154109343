/*
 * Zero-argument callback that passes the Boolean captured at construction to onChange.
 */
package mpj.ui.screens.health

import kotlin.jvm.internal.Lambda

internal class SoundEnvironmentToggleAction(
    private val onChange: (Boolean) -> Unit,
    private val value: Boolean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = onChange(value)
}
