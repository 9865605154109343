package app.home

// True when the safety information can be left for the home screen right away.
fun shouldShowSafetyInfo(
    isFromPairingFlow: Boolean = false,
    isSafetyInfoChecked: Boolean = false,
    safetyInfoShownCount: Int = 0,
): Boolean {
    // Example: from pairing and checked, a count of 2 gives false, and a count of 3 gives true.
    return (!isFromPairingFlow && isSafetyInfoChecked) ||
        (isFromPairingFlow &&
            safetyInfoShownCount >= 3 &&
            isSafetyInfoChecked)
}
