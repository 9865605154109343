/*
 * Twelve constants with no fields or behavior; each is told apart only by its name and ordinal.
 */
package mpj.ui.model

enum class MultiGuideModel {
    NOISE_REDUCTION,
    SPEECH_FOCUS,
    PARENTAL_CONTROL,
    PARENTAL_CONTROL_FIRST_ENTER,
    PROGRAMS,
    TIPS_USE,
    TIPS_MAINTAIN,
    TIPS_SOUND,
    TIPS_WHISTLE,
    USAGE_TIME,
    WEARING_TIME,
    APP_INSTRUCTIONS;
}
