package app.usage

/**
 * A page of [items].
 *
 * @param T Type of items.
 * @property items Items on this page.
 * @property end End time of this page.
 * @property start Start time of this page.
 */
abstract class Page<T : Record<*>> {
    /**
     * Each item is a Record and keeps its own start and end times.
     */
    abstract val items: List<T>
    abstract val end: Long
    abstract val start: Long
}
