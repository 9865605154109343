/*
 * Contract for a store that registers badges, tests membership and reports a badge's index.
 */
package app.badge

import mpj.domain.badge.Badge

interface BadgeStore {
    fun register(value: Badge)
    fun contains(value: Badge): Boolean
    fun indexOf(value: Badge): Int
}
