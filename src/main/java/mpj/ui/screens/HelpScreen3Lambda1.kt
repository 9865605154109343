/*
 * A shared callback that takes no arguments and does nothing.
 */
package mpj.ui.screens

import kotlin.jvm.internal.Lambda

internal object HelpScreen3Lambda1 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
