package mpj.domain.badge

/**
 * Class for keeping preferences keys and versions for showing and hiding some badges.
 * Key is a unique [String] that keeps the Badge version.
 * Badge version represents what state is the badge currently in.
 */
enum class Badge(
    val key: String,
    val version: Int
) {
    /**
     * Keys must stay unique so each badge is stored separately; every entry shares version 120.
     */
    PROFILE("badge_profile_version", 120),
    THEME("badge_theme_version", 120),
    RID_TRANSFER("rid_transfer_version", 120),

    MY_HEARING_AIDS("badge_my_hearing_aids_version", 120),
    UT_GOAL_CHANGE("ut_goal_change_version", 120),
    UT_DETAILS("ut_details_version", 120),
    TUTORIAL_VIDEOS("badge_tutorial_videos_version", 120),
    SOUND_ENVIRONMENTS("badge_sound_environments_version", 120),

    /** Shown until the what's new screen registers it; the 120 to 130 badge migration marks it seen up to 120. */
    WHATS_NEW("badge_whats_new_version", 130);
}
