/*
 * Declares a fixed set of multi-page guides as enum constants, each built once when the enum class
 * is initialised. Each constant holds Android string and drawable resource ids rather than text or
 * images. Every constant carries a title resource, an ordered list of GuidePageModel pages, a
 * button label resource, and an intro resource. Each page pairs an illustration with a title and a
 * description. The intro stays null unless the four-argument constructor is used. Callers pick a
 * constant and read its public final fields directly; the enum has no methods of its own, so
 * turning the ids into actual strings and images happens outside this type.
 */
package mpj.model;

import com.galvemex.phonak.junior.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Constants keep their declared order, so ordinal() and values() follow this listing. Inserting a
 * constant shifts the ordinal of every constant after it.
 */
public enum MultiGuideModel {
    /**
     * Four pages, indexed 0 to 3 in the order written. The third page reuses
     * ic_illustration_guides_noise_reduction. The last page reuses
     * ic_illustration_ftu_hipairing_missing, which also appears in SPEECH_FOCUS, PROGRAMS and
     * SingleGuideModel.HELP_MISSING. It is built with three arguments, so introTextRes is null.
     */
    NOISE_REDUCTION(
            R.string.noise_reduction,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_nr_1,
                            R.string.noise_reduction_title_guide_1,
                            R.string.noise_reduction_description_guide_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_nr_2,
                            R.string.noise_reduction_title_guide_2,
                            R.string.noise_reduction_description_guide_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_guides_noise_reduction,
                            R.string.noise_reduction_title_guide_3,
                            R.string.noise_reduction_description_guide_3
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_hipairing_missing,
                            R.string.noise_reduction_title_guide_4,
                            R.string.noise_reduction_description_guide_4
                    )
            }),
            R.string.got_it),
    /**
     * Matches NOISE_REDUCTION in the drawables of its third and fourth pages but has its own sf
     * illustrations for the first two and speech_focus strings on every page. Its intro is null.
     */
    SPEECH_FOCUS(
            R.string.speech_focus,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_sf_1,
                            R.string.speech_focus_title_guide_1,
                            R.string.speech_focus_description_guide_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_sf_2,
                            R.string.speech_focus_title_guide_2,
                            R.string.speech_focus_description_guide_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_guides_noise_reduction,
                            R.string.speech_focus_title_guide_3,
                            R.string.speech_focus_description_guide_3
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_hipairing_missing,
                            R.string.speech_focus_title_guide_4,
                            R.string.speech_focus_description_guide_4
                    )
            }),
            R.string.got_it),
    /**
     * Has the same title and the same two page resources as PARENTAL_CONTROL_FIRST_ENTER. Each
     * constant builds its own GuidePageModel objects, so editing this list leaves the other
     * unchanged.
     */
    PARENTAL_CONTROL(
            R.string.parental_control,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_parental_control,
                            R.string.parental_control_title_guide_1,
                            R.string.parental_control_description_guide_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_parental_control_pin_code,
                            R.string.parental_control_title_guide_2,
                            R.string.parental_control_description_guide_2
                    )
            }),
            R.string.got_it),
    /**
     * Differs from PARENTAL_CONTROL only in labelling its button with R.string.start instead of
     * R.string.got_it. Whether its pages compare equal to that constant's pages depends on how
     * GuidePageModel implements equals, since they are separate instances.
     */
    PARENTAL_CONTROL_FIRST_ENTER(
            R.string.parental_control,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_parental_control,
                            R.string.parental_control_title_guide_1,
                            R.string.parental_control_description_guide_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_parental_control_pin_code,
                            R.string.parental_control_title_guide_2,
                            R.string.parental_control_description_guide_2
                    )
            }),
            R.string.start),
    /**
     * Four pages using the options, automatic and manual drawables in that order, then the shared
     * ic_illustration_ftu_hipairing_missing drawable as the last page. The heading comes from
     * R.string.programs_title.
     */
    PROGRAMS(
            R.string.programs_title,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_programs_options,
                            R.string.programs_title_guide_1,
                            R.string.programs_description_guide_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_programs_automatic,
                            R.string.programs_title_guide_2,
                            R.string.programs_description_guide_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_programs_manual,
                            R.string.programs_title_guide_3,
                            R.string.programs_description_guide_3
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_hipairing_missing,
                            R.string.programs_title_guide_4,
                            R.string.programs_description_guide_4
                    )
            }),
            R.string.got_it),
    /**
     * First of four TIPS_ constants that all share the R.string.quick_tips title and are told
     * apart only by their pages and intro. This one has five pages and passes
     * quick_tips_temp_humidity_intro as a fourth argument, so introTextRes is non-null.
     */
    TIPS_USE(
            R.string.quick_tips,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_temp_humidity_01,
                            R.string.quick_tips_temp_humidity_title_1,
                            R.string.quick_tips_temp_humidity_description_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_temp_humidity_02,
                            R.string.quick_tips_temp_humidity_title_2,
                            R.string.quick_tips_temp_humidity_description_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_temp_humidity_03,
                            R.string.quick_tips_temp_humidity_title_3,
                            R.string.quick_tips_temp_humidity_description_3
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_temp_humidity_04,
                            R.string.quick_tips_temp_humidity_title_4,
                            R.string.quick_tips_temp_humidity_description_4
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_temp_humidity_05,
                            R.string.quick_tips_temp_humidity_title_5,
                            R.string.quick_tips_temp_humidity_description_5
                    )
            }),
            R.string.got_it,
            R.string.quick_tips_temp_humidity_intro),
    /**
     * Three pages whose drawables and strings are numbered 1 to 3 in list order. The
     * quick_tips_maintain_intro argument sets introTextRes.
     */
    TIPS_MAINTAIN(
            R.string.quick_tips,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_maintain_ha_01,
                            R.string.quick_tips_maintain_title_1,
                            R.string.quick_tips_maintain_description_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_maintain_ha_02,
                            R.string.quick_tips_maintain_title_2,
                            R.string.quick_tips_maintain_description_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_maintain_ha_03,
                            R.string.quick_tips_maintain_title_3,
                            R.string.quick_tips_maintain_description_3
                    )
            }),
            R.string.got_it,
            R.string.quick_tips_maintain_intro),
    /**
     * By resource suffix the list order is 1, 3, 2, 4: index 1 holds troubleshooting_03 with
     * title_3 and description_3, and index 2 holds the _02 resources. Drawable, title and
     * description stay matched within each page, so anything addressing pages by position sees
     * that order. It carries the sound troubleshooting intro.
     */
    TIPS_SOUND(
            R.string.quick_tips,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_01,
                            R.string.quick_tips_troubleshooting_sound_title_1,
                            R.string.quick_tips_troubleshooting_sound_description_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_03,
                            R.string.quick_tips_troubleshooting_sound_title_3,
                            R.string.quick_tips_troubleshooting_sound_description_3
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_02,
                            R.string.quick_tips_troubleshooting_sound_title_2,
                            R.string.quick_tips_troubleshooting_sound_description_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_04,
                            R.string.quick_tips_troubleshooting_sound_title_4,
                            R.string.quick_tips_troubleshooting_sound_description_4
                    )
            }),
            R.string.got_it,
            R.string.quick_tips_troubleshooting_sound_intro),
    /**
     * Three pages whose drawables run from troubleshooting_05 to _07 while the strings restart at
     * 1, so on every page the drawable suffix is four more than the string suffix. It carries the
     * whistles intro.
     */
    TIPS_WHISTLE(
            R.string.quick_tips,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_05,
                            R.string.quick_tips_troubleshooting_whistles_title_1,
                            R.string.quick_tips_troubleshooting_whistles_description_1
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_06,
                            R.string.quick_tips_troubleshooting_whistles_title_2,
                            R.string.quick_tips_troubleshooting_whistles_description_2
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_troubleshooting_07,
                            R.string.quick_tips_troubleshooting_whistles_title_3,
                            R.string.quick_tips_troubleshooting_whistles_description_3
                    )
            }),
            R.string.got_it,
            R.string.quick_tips_troubleshooting_whistles_intro),
    /**
     * Six pages, the longest list here. It ends the constant list with the semicolon, so new
     * constants go before it. Built with three arguments, so its intro is null.
     */
    APP_INSTRUCTIONS(
            R.string.app_instructions_header,
            CollectionsKt.listOf(new GuidePageModel[]{
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_adjust_volume,
                            R.string.app_instructions_adjust_the_volume_title,
                            R.string.app_instructions_adjust_the_volume_description
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_background_noise,
                            R.string.app_instructions_background_noises_title,
                            R.string.app_instructions_background_noises_description
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_support,
                            R.string.app_instructions_remote_support_title,
                            R.string.app_instructions_remote_support_description
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_customization,
                            R.string.app_instructions_customize_title,
                            R.string.app_instructions_customize_description
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_tutorial_parental_control,
                            R.string.app_instructions_parental_control_title,
                            R.string.app_instructions_parental_control_description
                    ),
                    new GuidePageModel(
                            R.drawable.ic_illustration_ftu_firstaccess_safety,
                            R.string.app_instructions_info_for_parents_title,
                            R.string.app_instructions_info_for_parents_description
                    )
            }),
            R.string.got_it);

    /**
     * String resource id for the guide heading. Several constants share a value; for example, all
     * four TIPS_ constants use R.string.quick_tips.
     */
    public final int titleRes;
    /**
     * Pages in the order written in each constant. The declared constants hold between two and six
     * pages each, so no list here is empty.
     */
    public final List<GuidePageModel> pages;
    /**
     * String resource id for the single button label. PARENTAL_CONTROL_FIRST_ENTER uses
     * R.string.start; every other constant uses R.string.got_it.
     */
    public final int buttonTextRes;
    /**
     * Boxed so it can hold null. Only the four TIPS_ constants set it; all others get null through
     * the three-argument constructor. Readers must check for null before unboxing to int, or a
     * NullPointerException is thrown.
     */
    public final Integer introTextRes;

    /**
     * Stores the page list reference as passed, without copying. The list built by
     * CollectionsKt.listOf for a constant is the same object every reader of pages gets.
     */
    MultiGuideModel(int titleRes, List<GuidePageModel> pages, int buttonTextRes,
                    Integer introTextRes) {
        this.titleRes = titleRes;
        this.pages = pages;
        this.buttonTextRes = buttonTextRes;
        this.introTextRes = introTextRes;
    }

    /**
     * Delegates to the full constructor with null. Constants that omit the intro read introTextRes
     * as null, not as zero.
     */
    MultiGuideModel(int titleRes, List<GuidePageModel> pages, int buttonTextRes) {
        this(titleRes, pages, buttonTextRes, null);
    }
}
