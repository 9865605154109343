package mpj.ui.theme

/**
 * Converts Theme to analytics-friendly string
 */
fun Theme.analyticsName(): String {
    return when (this) {
        // Fixed keys, independent of the enum constant names.
        Theme.LEO -> "leo"
        Theme.MY_PHONAK -> "my_phonak"
    }
}
