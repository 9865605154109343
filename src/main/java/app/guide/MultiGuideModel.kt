/*
 * Maps each MultiGuideModel value to the content of a multi-page guide: its ordered list of pages
 * (image plus header and subheader string resources), the screen header, the action button label,
 * and an optional quick-tips intro. The pages getter is composable because it reads images from
 * AppTheme.pictures, so it can only be read during composition. The three functions return plain
 * resource ids and can be called anywhere. Each is a when expression with no else branch that
 * lists every value, so adding a MultiGuideModel value stops compilation until each mapping
 * handles it.
 */
package app.guide

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import mpj.ui.AppResources.Strings
import mpj.ui.model.GuidePageModel
import mpj.ui.model.MultiGuideModel
import mpj.ui.theme.AppTheme

/**
 * Being composable, this getter is callable only from composable code. ReadOnlyComposable declares
 * that it only reads composition state and emits no UI. A new list of new GuidePageModel objects
 * is built on every read, so list order is the page order the guide shows.
 */
@get:ReadOnlyComposable
@get:Composable
val MultiGuideModel.pages: List<GuidePageModel>
    get() = when (this) {
        // Four pages. Page 3 uses featureGuidePage3Image, which SPEECH_FOCUS also uses. Page 4
        // uses commonGuideImage, also used by the last page of SPEECH_FOCUS and PROGRAMS and by
        // SingleGuideModel.HELP_MISSING.
        MultiGuideModel.NOISE_REDUCTION -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.noiseReductionPage1Image(),
                headerTextRes = Strings.noise_reduction_page1_header,
                subheaderTextRes = Strings.noise_reduction_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.noiseReductionPage2Image(),
                headerTextRes = Strings.noise_reduction_page2_header,
                subheaderTextRes = Strings.noise_reduction_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.featureGuidePage3Image(),
                headerTextRes = Strings.noise_reduction_page3_header,
                subheaderTextRes = Strings.noise_reduction_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.commonGuideImage(),
                headerTextRes = Strings.noise_reduction_page4_header,
                subheaderTextRes = Strings.noise_reduction_page4_subheader,
            ),
        )
        // Same four-page layout as NOISE_REDUCTION: two images of its own, then the shared page-3
        // image and the common image.
        MultiGuideModel.SPEECH_FOCUS -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.speechFocusPage1Image(),
                headerTextRes = Strings.speech_focus_page1_header,
                subheaderTextRes = Strings.speech_focus_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.speechFocusPage2Image(),
                headerTextRes = Strings.speech_focus_page2_header,
                subheaderTextRes = Strings.speech_focus_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.featureGuidePage3Image(),
                headerTextRes = Strings.speech_focus_page3_header,
                subheaderTextRes = Strings.speech_focus_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.commonGuideImage(),
                headerTextRes = Strings.speech_focus_page4_header,
                subheaderTextRes = Strings.speech_focus_page4_subheader,
            )
        )
        // Three images of its own, then commonGuideImage on the fourth page.
        MultiGuideModel.PROGRAMS -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.programsPage1Image(),
                headerTextRes = Strings.programs_page1_header,
                subheaderTextRes = Strings.programs_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.programsPage2Image(),
                headerTextRes = Strings.programs_page2_header,
                subheaderTextRes = Strings.programs_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.programsPage3Image(),
                headerTextRes = Strings.programs_page3_header,
                subheaderTextRes = Strings.programs_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.commonGuideImage(),
                headerTextRes = Strings.programs_page4_header,
                subheaderTextRes = Strings.programs_page4_subheader,
            )
        )
        // Both parental control values return identical pages and share a header. They differ only
        // in getActionButtonTextRes. parentalControlImage is also reused on page 5 of
        // APP_INSTRUCTIONS.
        MultiGuideModel.PARENTAL_CONTROL,
        MultiGuideModel.PARENTAL_CONTROL_FIRST_ENTER -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.parentalControlImage(),
                headerTextRes = Strings.parental_control_page1_header,
                subheaderTextRes = Strings.parental_control_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.parentalControlPage2Image(),
                headerTextRes = Strings.parental_control_page2_header,
                subheaderTextRes = Strings.parental_control_page2_subheader,
            ),
        )
        // Five pages, each with its own image; getQuickTipsIntroTextRes gives this guide an intro
        // text.
        MultiGuideModel.TIPS_USE -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.tipsUsePage1Image(),
                headerTextRes = Strings.tips_use_page1_header,
                subheaderTextRes = Strings.tips_use_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsUsePage2Image(),
                headerTextRes = Strings.tips_use_page2_header,
                subheaderTextRes = Strings.tips_use_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsUsePage3Image(),
                headerTextRes = Strings.tips_use_page3_header,
                subheaderTextRes = Strings.tips_use_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsUsePage4Image(),
                headerTextRes = Strings.tips_use_page4_header,
                subheaderTextRes = Strings.tips_use_page4_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsUsePage5Image(),
                headerTextRes = Strings.tips_use_page5_header,
                subheaderTextRes = Strings.tips_use_page5_subheader,
            ),
        )
        // Three pages. The first image, tipsMaintainImage, is also reused as page 3 of TIPS_SOUND.
        MultiGuideModel.TIPS_MAINTAIN -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.tipsMaintainImage(),
                headerTextRes = Strings.tips_maintain_page1_header,
                subheaderTextRes = Strings.tips_maintain_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsMaintainPage2Image(),
                headerTextRes = Strings.tips_maintain_page2_header,
                subheaderTextRes = Strings.tips_maintain_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsMaintainPage3Image(),
                headerTextRes = Strings.tips_maintain_page3_header,
                subheaderTextRes = Strings.tips_maintain_page3_subheader,
            )
        )
        // Four pages. Page 3 borrows tipsMaintainImage instead of a tipsSoundPage3 image, while
        // pages 1, 2 and 4 use their own.
        MultiGuideModel.TIPS_SOUND -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.tipsSoundPage1Image(),
                headerTextRes = Strings.tips_sound_page1_header,
                subheaderTextRes = Strings.tips_sound_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsSoundPage2Image(),
                headerTextRes = Strings.tips_sound_page2_header,
                subheaderTextRes = Strings.tips_sound_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsMaintainImage(),
                headerTextRes = Strings.tips_sound_page3_header,
                subheaderTextRes = Strings.tips_sound_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsSoundPage4Image(),
                headerTextRes = Strings.tips_sound_page4_header,
                subheaderTextRes = Strings.tips_sound_page4_subheader,
            ),
        )
        // Three pages, each with its own image.
        MultiGuideModel.TIPS_WHISTLE -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.tipsWhistlePage1Image(),
                headerTextRes = Strings.tips_whistle_page1_header,
                subheaderTextRes = Strings.tips_whistle_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsWhistlePage2Image(),
                headerTextRes = Strings.tips_whistle_page2_header,
                subheaderTextRes = Strings.tips_whistle_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.tipsWhistlePage3Image(),
                headerTextRes = Strings.tips_whistle_page3_header,
                subheaderTextRes = Strings.tips_whistle_page3_subheader,
            )
        )
        // These pages pass no image argument, so each GuidePageModel takes the default image value
        // declared by that class.
        MultiGuideModel.USAGE_TIME -> listOf(
            GuidePageModel(
                headerTextRes = Strings.usage_time_page1_header,
                subheaderTextRes = Strings.usage_time_page1_subheader,
            ),
            GuidePageModel(
                headerTextRes = Strings.usage_time_page2_header,
                subheaderTextRes = Strings.usage_time_page2_subheader,
            ),
            GuidePageModel(
                headerTextRes = Strings.usage_time_page3_header,
                subheaderTextRes = Strings.usage_time_page3_subheader,
            ),
        )
        // A single page that reuses the header and subheader resources of USAGE_TIME page 1, so
        // this list has size 1. It also shares usage_time_header in getHeaderTextRes.
        MultiGuideModel.WEARING_TIME -> listOf(
            GuidePageModel(
                headerTextRes = Strings.usage_time_page1_header,
                subheaderTextRes = Strings.usage_time_page1_subheader,
            )
        )
        // Six pages. Page 5 uses parentalControlImage; the other five use appInstructions images
        // of their own.
        MultiGuideModel.APP_INSTRUCTIONS -> listOf(
            GuidePageModel(
                image = AppTheme.pictures.appInstructionsPage1Image(),
                headerTextRes = Strings.app_instructions_page1_header,
                subheaderTextRes = Strings.app_instructions_page1_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.appInstructionsPage2Image(),
                headerTextRes = Strings.app_instructions_page2_header,
                subheaderTextRes = Strings.app_instructions_page2_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.appInstructionsPage3Image(),
                headerTextRes = Strings.app_instructions_page3_header,
                subheaderTextRes = Strings.app_instructions_page3_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.appInstructionsPage4Image(),
                headerTextRes = Strings.app_instructions_page4_header,
                subheaderTextRes = Strings.app_instructions_page4_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.parentalControlImage(),
                headerTextRes = Strings.app_instructions_page5_header,
                subheaderTextRes = Strings.app_instructions_page5_subheader,
            ),
            GuidePageModel(
                image = AppTheme.pictures.appInstructionsPage6Image(),
                headerTextRes = Strings.app_instructions_page6_header,
                subheaderTextRes = Strings.app_instructions_page6_subheader,
            ),
        )
    }

@StringRes
fun MultiGuideModel.getActionButtonTextRes() = when (this) {
    MultiGuideModel.NOISE_REDUCTION,
    MultiGuideModel.SPEECH_FOCUS,
    MultiGuideModel.PARENTAL_CONTROL,
    MultiGuideModel.PROGRAMS,
    MultiGuideModel.TIPS_USE,
    MultiGuideModel.TIPS_MAINTAIN,
    MultiGuideModel.TIPS_SOUND,
    MultiGuideModel.TIPS_WHISTLE,
    MultiGuideModel.USAGE_TIME,
    MultiGuideModel.WEARING_TIME,
    MultiGuideModel.APP_INSTRUCTIONS -> Strings.guide_action_button
    // This is the only mapping where the first-enter variant differs from PARENTAL_CONTROL, which
    // gets guide_action_button.
    MultiGuideModel.PARENTAL_CONTROL_FIRST_ENTER -> Strings.parental_control_first_enter_action
}

/**
 * Returns the screen-level header, separate from each page's headerTextRes. Several values share
 * one header. TIPS_USE, TIPS_MAINTAIN, TIPS_SOUND and TIPS_WHISTLE all get tips_header. USAGE_TIME
 * and WEARING_TIME both get usage_time_header. Both parental control values get
 * parental_control_header.
 */
@StringRes
fun MultiGuideModel.getHeaderTextRes() = when (this) {
    MultiGuideModel.NOISE_REDUCTION -> Strings.noise_reduction_header
    MultiGuideModel.SPEECH_FOCUS -> Strings.speech_focus_header
    MultiGuideModel.PROGRAMS -> Strings.programs_header
    MultiGuideModel.PARENTAL_CONTROL, MultiGuideModel.PARENTAL_CONTROL_FIRST_ENTER -> Strings.parental_control_header
    MultiGuideModel.TIPS_USE,
    MultiGuideModel.TIPS_MAINTAIN,
    MultiGuideModel.TIPS_SOUND,
    MultiGuideModel.TIPS_WHISTLE -> Strings.tips_header
    MultiGuideModel.USAGE_TIME,
    MultiGuideModel.WEARING_TIME -> Strings.usage_time_header
    MultiGuideModel.APP_INSTRUCTIONS -> Strings.app_instructions_header
}

/**
 * The result is nullable because of the null branch, so callers must handle null. Only the four
 * TIPS_ values get an intro. For example, TIPS_SOUND yields tips_sound_intro, and PROGRAMS yields
 * null.
 */
@StringRes
fun MultiGuideModel.getQuickTipsIntroTextRes() = when(this) {
    MultiGuideModel.TIPS_USE -> Strings.tips_use_intro
    MultiGuideModel.TIPS_MAINTAIN -> Strings.tips_maintain_intro
    MultiGuideModel.TIPS_SOUND -> Strings.tips_sound_intro
    MultiGuideModel.TIPS_WHISTLE -> Strings.tips_whistle_intro
    // Every value without an intro is named explicitly instead of using else. A newly added value
    // therefore has to be assigned an intro or null here before the code compiles.
    MultiGuideModel.NOISE_REDUCTION,
    MultiGuideModel.SPEECH_FOCUS,
    MultiGuideModel.PARENTAL_CONTROL,
    MultiGuideModel.PARENTAL_CONTROL_FIRST_ENTER,
    MultiGuideModel.PROGRAMS,
    MultiGuideModel.USAGE_TIME,
    MultiGuideModel.WEARING_TIME,
    MultiGuideModel.APP_INSTRUCTIONS -> null
}
