/*
 * Routes a spec by whether it has a right hook image URI, returning an Either.
 */
package mpj.ui.screens.customize

import arrow.core.Either

object RightHookImageUriSelector : (CustomizationSpec) -> Either<CustomizationSpec, String> {
    override fun invoke(customizationSpec: CustomizationSpec): Either<CustomizationSpec, String> {
        val rightHookImageUri = customizationSpec.rightHookImageUri
        // A null URI yields Left carrying the whole unchanged spec; otherwise Right holds the URI,
        // which the local lets Kotlin smart-cast to non-null.
        return if (rightHookImageUri == null) Either.Left(customizationSpec) else Either.Right(rightHookImageUri)
    }
}
