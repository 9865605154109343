/*
 * Supplies a fixed starting page index. Invoking it always returns 2.
 */
package mpj.ui.compose

internal object HowToStreamInitialPage : () -> Int {
    override fun invoke(): Int = 2
}
