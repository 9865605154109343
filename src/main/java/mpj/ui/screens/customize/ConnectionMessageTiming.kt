/*
 * Holds a two-second duration, in milliseconds, as a top-level constant.
 */
package mpj.ui.screens.customize

const val durationMillis = 2_000L
