/*
 * Registers every Badge enum entry with a BadgeStore, in declaration order.
 */
package app.badge

import mpj.domain.badge.Badge

fun BadgeStore.registerAllBadges() {
    Badge.entries.forEach { register(it) }
}
