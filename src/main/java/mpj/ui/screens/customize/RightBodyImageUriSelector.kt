/*
 * Routes a spec by whether it has a right body image URI, returning an Either.
 */
package mpj.ui.screens.customize

import arrow.core.Either

object RightBodyImageUriSelector : (CustomizationSpec) -> Either<CustomizationSpec, String> {
    override fun invoke(customizationSpec: CustomizationSpec): Either<CustomizationSpec, String> {
        val rightBodyImageUri = customizationSpec.rightBodyImageUri
        // A null URI yields Left carrying the whole unchanged spec; otherwise Right holds the URI,
        // which the local lets Kotlin smart-cast to non-null.
        return if (rightBodyImageUri == null) Either.Left(customizationSpec) else Either.Right(rightBodyImageUri)
    }
}
