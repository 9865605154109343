/*
 * Pairs an integer value with its maximum; the constructor does not check value against max.
 */
package mpj.ui.screens

data class SliderProgress(val value: Int, val max: Int)
