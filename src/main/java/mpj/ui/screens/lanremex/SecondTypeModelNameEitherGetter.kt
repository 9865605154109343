/*
 * Turns the nullable secondTypeModelName into an Either so callers can branch on whether it is
 * set.
 */
package mpj.ui.screens.lanremex

import arrow.core.Either

internal object SecondTypeModelNameEitherGetter :
    (LanreMexScreenModel) -> Either<LanreMexScreenModel, String> {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
    ): Either<LanreMexScreenModel, String> {
        // Reading into a local val lets the null check smart-cast it to String; a null name yields
        // Left holding the unchanged input model.
        val secondTypeModelName = lanreMexScreenModel.secondTypeModelName
        return if (secondTypeModelName != null) Either.Right(
            secondTypeModelName,
        ) else Either.Left(
            lanreMexScreenModel,
        )
    }
}
