/*
 * Maps each SingleGuideModel value to a one-page guide: the page content (image, header,
 * subheader), the screen header and the action button label. The page getter is composable because
 * it reads images from AppTheme.pictures, while the two functions return plain resource ids. Many
 * values share an image, header or button and differ only by subheader. Every when lists all
 * values with no else, so a new value must be mapped in each.
 */
package app.guide

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import mpj.ui.AppResources.Strings
import mpj.ui.model.GuidePageModel
import mpj.ui.model.SingleGuideModel
import mpj.ui.theme.AppTheme

/**
 * The type is inferred as GuidePageModel. A new object is built on each read, and reading it
 * requires a composable context.
 */
@get:ReadOnlyComposable
@get:Composable
val SingleGuideModel.page
    get() = when (this) {
        SingleGuideModel.HELP_MISSING -> GuidePageModel(
            image = AppTheme.pictures.commonGuideImage(),
            headerTextRes = Strings.help_missing_header,
            subheaderTextRes = Strings.help_missing_subheader,
        )
        // The HELP_ and PAIRING_ variants of each battery type share the image and the header, and
        // differ only in subheader. For example, HELP_RECHARGEABLE and PAIRING_RECHARGEABLE both
        // show rechargeableImage with rechargeable_header.
        SingleGuideModel.HELP_NON_RECHARGEABLE -> GuidePageModel(
            image = AppTheme.pictures.nonRechargeableImage(),
            headerTextRes = Strings.non_rechargeable_header,
            subheaderTextRes = Strings.help_non_rechargeable_subheader,
        )
        SingleGuideModel.HELP_RECHARGEABLE -> GuidePageModel(
            image = AppTheme.pictures.rechargeableImage(),
            headerTextRes = Strings.rechargeable_header,
            subheaderTextRes = Strings.help_rechargeable_subheader,
        )
        SingleGuideModel.PAIRING_NON_RECHARGEABLE -> GuidePageModel(
            image = AppTheme.pictures.nonRechargeableImage(),
            headerTextRes = Strings.non_rechargeable_header,
            subheaderTextRes = Strings.pairing_non_rechargeable_subheader,
        )
        SingleGuideModel.PAIRING_RECHARGEABLE -> GuidePageModel(
            image = AppTheme.pictures.rechargeableImage(),
            headerTextRes = Strings.rechargeable_header,
            subheaderTextRes = Strings.pairing_rechargeable_subheader,
        )
        // All three incompatibility values share incompatibilityImage, and each has its own header
        // and subheader.
        SingleGuideModel.INCOMPATIBILITY_HD -> GuidePageModel(
            image = AppTheme.pictures.incompatibilityImage(),
            headerTextRes = Strings.incompatibility_hd_header,
            subheaderTextRes = Strings.incompatibility_hd_subheader,
        )
        SingleGuideModel.INCOMPATIBILITY_BIMODAL -> GuidePageModel(
            image = AppTheme.pictures.incompatibilityImage(),
            headerTextRes = Strings.incompatibility_bimodal_header,
            subheaderTextRes = Strings.incompatibility_bimodal_subheader,
        )
        SingleGuideModel.INCOMPATIBILITY_FITTING -> GuidePageModel(
            image = AppTheme.pictures.incompatibilityImage(),
            headerTextRes = Strings.incompatibility_fitting_header,
            subheaderTextRes = Strings.incompatibility_fitting_subheader,
        )
        SingleGuideModel.APP_FEEDBACK -> GuidePageModel(
            image = AppTheme.pictures.appFeedbackImage(),
            headerTextRes = Strings.app_feedback_page_header,
            subheaderTextRes = Strings.app_feedback_page_subheader,
        )
    }

/**
 * Groups values by kind. The five help and pairing values all get help_header, and the three
 * incompatibility values get incompatibility_header.
 */
@StringRes
fun SingleGuideModel.getHeaderTextRes() = when (this) {
    SingleGuideModel.HELP_MISSING,
    SingleGuideModel.HELP_NON_RECHARGEABLE,
    SingleGuideModel.HELP_RECHARGEABLE,
    SingleGuideModel.PAIRING_NON_RECHARGEABLE,
    SingleGuideModel.PAIRING_RECHARGEABLE -> Strings.help_header
    SingleGuideModel.INCOMPATIBILITY_HD,
    SingleGuideModel.INCOMPATIBILITY_BIMODAL,
    SingleGuideModel.INCOMPATIBILITY_FITTING -> Strings.incompatibility_header
    SingleGuideModel.APP_FEEDBACK -> Strings.app_feedback_header
}

/**
 * Uses the same grouping as getHeaderTextRes. The pairing values get the generic
 * guide_action_button, just like the help values.
 */
@StringRes
fun SingleGuideModel.getActionButtonTextRes() = when (this) {
    SingleGuideModel.HELP_MISSING,
    SingleGuideModel.HELP_NON_RECHARGEABLE,
    SingleGuideModel.HELP_RECHARGEABLE,
    SingleGuideModel.PAIRING_NON_RECHARGEABLE,
    SingleGuideModel.PAIRING_RECHARGEABLE -> Strings.guide_action_button
    SingleGuideModel.INCOMPATIBILITY_HD,
    SingleGuideModel.INCOMPATIBILITY_BIMODAL,
    SingleGuideModel.INCOMPATIBILITY_FITTING -> Strings.incompatibility_action
    SingleGuideModel.APP_FEEDBACK -> Strings.app_feedback_action
}
