/*
 * Two themes, each tied to an integer index; fromIndex maps an index back to its theme, or null
 * when none matches.
 */
package mpj.ui.theme

enum class Theme(val index: Int) {
    LEO(0),
    MY_PHONAK(1);

    companion object {
        val default = Theme.LEO

        fun fromIndex(index: Int): Theme? {
            for (theme: Theme in values()) {
                if (index == theme.index) {
                    return theme
                }
            }
            return null
        }
    }
}
