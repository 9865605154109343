/*
 * Pairs an optional start and a required end with an exact-or-approximate flag.
 */
package mpj.domain.msdk.services.health

data class HealthReconstructedTime(
    val minStart: Long?,
    val maxEnd: Long,
    val accuracy: Accuracy,
) {
    enum class Accuracy {EXACT, APPROXIMATE}
}
