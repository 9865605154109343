package mpj.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of a guide: its picture (none when null), header and the text under it.
 */
data class GuidePageModel(
    @DrawableRes val image: Int? = null,
    @StringRes val headerTextRes: Int,
    @StringRes val subheaderTextRes: Int,
)
