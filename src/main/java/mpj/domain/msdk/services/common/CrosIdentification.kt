/*
 * Plain enum of three identification values with no extra logic.
 */
package mpj.domain.msdk.services.common

enum class CrosIdentification {
    NO_CROS, CROS_RX, CROS_TX;
}
