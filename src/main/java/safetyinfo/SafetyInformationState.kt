package safetyinfo

/** checked: the user asked not to be shown the safety information again. */
data class SafetyInformationState(
    val checked: Boolean = false,
)
