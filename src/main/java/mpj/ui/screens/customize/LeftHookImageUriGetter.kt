/*
 * Yields Right with leftHookImageUri when it is set, and when it is null yields Left carrying the
 * spec.
 */
package mpj.ui.screens.customize

import arrow.core.Either

object LeftHookImageUriGetter : (CustomizationSpec) -> Either<CustomizationSpec, String> {
    override fun invoke(spec: CustomizationSpec): Either<CustomizationSpec, String> {
        return spec.leftHookImageUri?.let { Either.Right(it) } ?: Either.Left(spec)
    }
}
