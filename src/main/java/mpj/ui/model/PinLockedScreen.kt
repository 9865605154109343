package mpj.ui.model

/**
 * The screen a parental-control PIN guards, passed as the pinLockedScreen navigation argument
 * (an enum, so the bundle stores it as Serializable). None: no PIN is asked.
 */
enum class PinLockedScreen {
    None,
    AutoOn,
    BtPhoneCalls,
    ForgetDevice,
    ParentalControl,
    ZaltaRo,
}
