/*
 * Sealed hierarchy of the errors the health component reports. Apart from InternalFailure, which
 * carries free text, each case wraps one reason. A reason is either an enum or a nested sealed
 * class whose members carry a description string where one is needed. A when over these types can
 * therefore be exhaustive, and adding a case breaks such whens until it is handled.
 */
package com.galvemex.health.component.service.sync

/**
 * Errors reported by the health component, each with the reason of its kind.
 */
sealed class HealthError {

    /**
     * The only case without a reason type; the live value manager's dispose uses it to cancel the
     * open subscriptions.
     */
    data class InternalFailure(val description: String) : HealthError()

    data class CommunicationFailure(val reason: CommunicationFailureReason) : HealthError()

    data class DataSyncFailure(val reason: DataSyncFailureReason) : HealthError()

    data class LiveValueFailure(val reason: LiveValueFailureReason) : HealthError()

    data class InvalidRequest(val reason: InvalidRequestReason) : HealthError()

    data class InvalidArgument(val reason: InvalidArgumentReason) : HealthError()

    data class StatisticsFailure(val reason: StatisticsFailureReason) : HealthError()

    data class AnalyticsLoggingFailure(val reason: AnalyticsLoggingFailureReason) : HealthError()

    sealed class CommunicationFailureReason {
        object NotConnected : CommunicationFailureReason()
        data class OperationFailure(val description: String) : CommunicationFailureReason()
    }

    enum class DataSyncFailureReason {
        SyncDisabled,
        SyncInProgress,
    }

    enum class LiveValueFailureReason {
        DeviceInCharger,
        SyncDisabled,
        NoPhoneEarDevice,
        NoHealthProfile,
    }

    enum class InvalidRequestReason {
        Unsupported,
    }

    sealed class InvalidArgumentReason {
        object IncorrectDateInterval : InvalidArgumentReason()
        object IncorrectHealthValue : InvalidArgumentReason()
        data class IncorrectDate(val description: String) : InvalidArgumentReason()
        data class OutOfRange(val description: String) : InvalidArgumentReason()
    }

    enum class StatisticsFailureReason {
        /**
         * Distinct from LiveValueFailureReason.NoHealthProfile; the two are separate types, so
         * matching one never matches the other.
         */
        NoHealthProfile,
    }

    enum class AnalyticsLoggingFailureReason {
        LoggingInProgress,
        LoggingDisabled,
    }
}
