/*
 * Three hearing system types as a plain enum without behaviour.
 */
package mpj.domain.msdk.services.common

enum class HearingSystemType {
    MONAURAL, BINAURAL, BIMODAL;
}
