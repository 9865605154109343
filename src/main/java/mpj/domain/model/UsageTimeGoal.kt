/*
 * Goals carry an index; fromIndex returns null for any unmatched index.
 */
package mpj.domain.model

enum class UsageTimeGoal(val index: Int) {
    HOURS_10(0),
    HOURS_6 (1);

    companion object {
        fun fromIndex(index: Int): UsageTimeGoal? = values().firstOrNull{ it.index == index }
    }
}
