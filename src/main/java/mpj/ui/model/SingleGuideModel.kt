/*
 * Nine constants with no fields, grouped by prefix into help, incompatibility, pairing and
 * feedback topics.
 */
package mpj.ui.model

enum class SingleGuideModel {
    HELP_NON_RECHARGEABLE,
    HELP_RECHARGEABLE,
    HELP_MISSING,
    INCOMPATIBILITY_HD,
    INCOMPATIBILITY_BIMODAL,
    INCOMPATIBILITY_FITTING,
    PAIRING_NON_RECHARGEABLE,
    PAIRING_RECHARGEABLE,
    APP_FEEDBACK;
}
