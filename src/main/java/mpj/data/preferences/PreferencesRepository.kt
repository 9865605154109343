/*
 * Exposes app settings as typed properties backed by a PreferenceStore, mostly through delegates
 * bound to fixed string, int, long or boolean keys. Enums and domain models are stored in simpler
 * forms and converted back on every read: indices for the background and usage goal, a key string
 * for the onboarding step, and JSON through serializedDelegate for device image and HD
 * customization data. Construction ends by passing the stored preferences version to
 * PreferenceStore.migrate.
 */
package mpj.data.preferences

import app.preferences.devicedata.toDomainCustomization
import app.preferences.devicedata.toDomainHdCustomization
import app.preferences.devicedata.toPrefsCustomization
import app.preferences.devicedata.toPrefsHdCustomization
import migration.PreferenceMigrations
import app.domain.OnboardingPassedStep
import mpj.domain.customization.CustomBackground
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.HdCustomizationData
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.common.Side
import mpj.preferences.delegate.booleanPreference
import mpj.preferences.delegate.intPreference
import mpj.preferences.delegate.longPreference
import mpj.preferences.delegate.stringPreference
import preferences.Preferences
import app.preferences.PreferenceStore

class PreferencesRepository(
    prefs: PreferenceStore,
    migrationProvider: PreferenceMigrations,
) : Preferences {

    override var isFirstLaunch: Boolean by booleanPreference(prefs, "isFirstLaunch", true)

    private var _customBackgroundIndex by intPreference(
        prefs,
        CUSTOM_BACKGROUND_PREF_KEY,
        CustomBackground.default.index
    )
    /**
     * Only the index is persisted. An absent key yields CustomBackground.default's index, so the
     * getter maps it back to the default background.
     */
    override var customBackground: CustomBackground
        get() = CustomBackground.fromIndex(_customBackgroundIndex)
        set(value) {
            _customBackgroundIndex = value.index
        }

    override var username by stringPreference(prefs, USERNAME_PREF_KEY)
    override var profileImage by stringPreference(prefs, PROFILE_IMAGE_PREF_KEY)

    override var isParentalControlFirstLaunch by booleanPreference(
        prefs,
        "parent_control_first_launch",
        true
    )

    override var pinCode by stringPreference(prefs, "pin_code")

    override var pinCodeQuestion by stringPreference(prefs, "pin_code_question_id")

    override var pinCodeAnswer by stringPreference(prefs, "pin_code_answer")

    override var isBluetoothEnabled by booleanPreference(prefs, "is_bt_enabled")

    private var _lastOnboardingVisitedScreen by stringPreference(
        prefs = prefs,
        key = "last_onboarding_visited_screen"
    )
    /**
     * A null stored string gives a null step without calling findByKey. Setting null writes null
     * through the string delegate.
     */
    override var lastOnboardingVisitedScreen: OnboardingPassedStep?
        get() = _lastOnboardingVisitedScreen?.let { OnboardingPassedStep.findByKey(it) }
        set(value) {
            _lastOnboardingVisitedScreen = value?.key
        }

    override var privacyNoticeAgreedVersion: String? by stringPreference(
        prefs = prefs,
        "privacy_notice_agreed_version",
    )

    override var fdaAgreementAgreedVersion: String? by stringPreference(
        prefs = prefs,
        "fda_agreement_agreed_version",
    )

    override var userAgreedToReadFda: Boolean by booleanPreference(
        prefs = prefs,
        "user_agreed_to_read_fda",
    )

    override var helpUsImproveAgreed: Boolean by booleanPreference(
        prefs = prefs,
        "help_us_improve_agreed",
    )

    override var safetyInfoChecked: Boolean by booleanPreference(
        prefs = prefs,
        SAFETY_INFO_PREF_KEY,
    )

    override var safetyInfoShownCount: Int by intPreference(
        prefs = prefs,
        key = "safety_info_shown_count",
    )

    override var themeIndex: Int by intPreference(
        prefs = prefs,
        key = THEME_INDEX_PREF_KEY,
        defaultValue = -1,
    )

    override var firstRunTimeStamp: Long by longPreference(
        prefs = prefs,
        key = "first_run_timestamp",
    )

    override var ridTransferred by booleanPreference(
        prefs = prefs,
        key = "rid_transferred",
    )

    override var healthFeatureEnabled by booleanPreference(
        prefs = prefs,
        key = "health_feature_enabled",
        defaultValue = true,
    )

    override var showHealthTrackingDisabledPopup by booleanPreference(
        prefs = prefs,
        key = "show_health_tacking_disabled_popup",
        defaultValue = true,
    )

    override var soundEnvironmentBlockExpanded by booleanPreference(
        prefs = prefs,
        key = "sound_environment_block_expanded",
        defaultValue = true
    )

    private var _usageTimeGoalIndex by intPreference(
        prefs = prefs,
        key = "usage_time_goal",
        defaultValue = UsageTimeGoal.HOURS_10.index,
    )
    /**
     * fromIndex returns null for an index with no matching goal, such as a stored 99 if no goal
     * has that index. The getter then reports HOURS_10, while the stored int stays as it is until
     * the next set.
     */
    override var usageTimeGoal: UsageTimeGoal
        get() = UsageTimeGoal.fromIndex(_usageTimeGoalIndex) ?: UsageTimeGoal.HOURS_10
        set(value) {
            _usageTimeGoalIndex = value.index
        }

    override var deviceImagesData: DeviceImagesData by prefs.serializedDelegate(
        key = "device_image_data",
        toData = DeviceImagesData::toPrefsCustomization,
        toDomain = app.preferences.devicedata.DeviceImagesData::toDomainCustomization,
        default = { DeviceImagesData(null, null, Side.LEFT) },
    )

    override var lastVersion by stringPreference(prefs, "last_version")

    override var parentalConsentVersion by stringPreference(prefs, "parental_consent_version")

    /**
     * Uses the same JSON round trip as deviceImagesData, with a default-constructed
     * HdCustomizationData as the fallback.
     */
    override var hdCustomizationData: HdCustomizationData by prefs.serializedDelegate(
        key = "hd_customization_data",
        toData = HdCustomizationData::toPrefsHdCustomization,
        toDomain = app.preferences.devicedata.HdCustomizationData::toDomainHdCustomization,
        default = { HdCustomizationData() },
    )

    /**
     * This block comes after every property declaration, so it runs last during construction. The
     * stored version defaults to 0 when the key was never written, so an unversioned store is
     * handed to migrate with 0 as its starting version alongside VERSION, which is 3.
     */
    init {
        // Runs pending migrations, then stores the current preferences version.
        PreferenceStore.migrate(
            prefs.readInt(PREFS_VERSION_KEY, 0),
            VERSION,
            migrationProvider,
            prefs
        ) {
            // The version write is passed as a callback, so migrate controls whether and when it
            // runs.
            prefs.writeInt(PREFS_VERSION_KEY, VERSION)
        }
    }

    companion object {
        @Deprecated("Legacy key: do not use")
        private const val PREFS_VERSION_KEY: String = "prefs_version"

        @Deprecated("Legacy version: do not use")
        private val VERSION = 3

        private const val SAFETY_INFO_PREF_KEY = "safety_info_checked"

        private const val CUSTOM_BACKGROUND_PREF_KEY = "user_background_index"

        private const val USERNAME_PREF_KEY = "user_name"

        private const val PROFILE_IMAGE_PREF_KEY = "user_image"

        private const val THEME_INDEX_PREF_KEY = "theme_index"
    }
}
