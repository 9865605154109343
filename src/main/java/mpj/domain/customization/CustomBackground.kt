/*
 * Background colours with a stable index; fromIndex returns GREEN for any index that no entry has.
 */
package mpj.domain.customization

enum class CustomBackground(val index: Int) {
    GREEN(0),
    PINK(1),
    PURPLE(2),
    CYAN(3),
    TANGERINE(4),
    GRAPHITE(5),
    TURQUOISE(6);

    companion object {
        val default = GREEN

        fun fromIndex(index: Int) =
            values().find { background -> index == background.index }
                ?: default
    }
}
