/*
 * Reads the nullable firstTypeModelName as an Arrow Either instead of a null check.
 */
package mpj.ui.screens.lanremex

import arrow.core.Either
import arrow.core.left
import arrow.core.right

object FirstTypeModelNameGetter : Function1<LanreMexScreenModel,Either<LanreMexScreenModel,
    String>> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel):
      Either<LanreMexScreenModel, String> {
    val firstTypeModelName : String? = lanreMexScreenModel.firstTypeModelName
    // A present name comes back as Right; when it is null, the whole unchanged model comes back as
    // Left.
    return if (firstTypeModelName != null) firstTypeModelName.right() else lanreMexScreenModel.left()
  }
}
