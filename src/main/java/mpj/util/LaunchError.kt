/*
 * Closed set of ways startIntent can fail, so a when over it can be exhaustive.
 */
package mpj.util

public sealed interface LaunchError {
    public data object ActivityNotFound : LaunchError
    public data object ActivityNotResolved : LaunchError
    public data object PermissionDenial : LaunchError
}
