package mpj.msdk.api.configuraton

/**
 * A device setting (auto-on, HFP wide band) as the app sees it; MISMATCH when the devices of a
 * pair differ.
 */
enum class ConfigurationState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR,
}
