/*
 * Yields Right with leftBodyImageUri when it is set, and when it is null yields Left holding the
 * whole spec.
 */
package mpj.ui.screens.customize

import arrow.core.Either

object LeftBodyImageUriGetter : (CustomizationSpec) -> Either<CustomizationSpec, String> {
    override fun invoke(spec: CustomizationSpec): Either<CustomizationSpec, String> {
        return spec.leftBodyImageUri?.let { Either.Right(it) } ?: Either.Left(spec)
    }
}
