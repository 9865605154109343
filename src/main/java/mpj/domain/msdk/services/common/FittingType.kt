/*
 * Four fitting kinds, with UNKNOWN declared first and so ordinal 0.
 */
package mpj.domain.msdk.services.common

enum class FittingType {
    UNKNOWN, DEFAULT, CUSTOMER, LOCKED;
}
