/*
 * Two modes, INDIVIDUAL and GROUPED, marked deprecated at the default warning level.
 */
package mpj.domain.msdk.services.health

@Deprecated(
    "Unused class on Android.It's recommended to do not use it on iOS as well.Keeping it here just for the sake of not breaking the iOS build."
)
enum class HealthDataGroupingMode {
    INDIVIDUAL,
    GROUPED,
}
