package com.galvemex.mobilecore

interface HpAccess {
    /**
     * ACK is 0 and every nack id is odd. Even values such as 2 have no case of their own here.
     */
    enum class AckType(val id: UByte) {
        /**
         * HP Get command was acked.
         */
        ACK(0u),

        /**
         * HP Get command was nacked for unspecified reason.
         */
        NACK(1u),

        /**
         * HP Get command was nacked due to the battery level being too low.
         */
        NACK_BATTERY_LOW(3u),

        /**
         * HP Get command was nacked due to insufficient integrity level.
         */
        NACK_INSUFFICIENT_INTEGRITY_LEVEL(5u),
        /**
         * HP Get command was nacked due to insufficient confidentiality level.
         */
        NACK_INSUFFICIENT_CONFIDENTIALITY_LEVEL(7u),

        /**
         * HP Get was nacked due to insufficient integrity level and confidentiality level.
         */
        NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL(9u),

        /**
         * HP Get was nacked because the requested FS is locked and the locking server does not exist on the hearing device.
         */
        NACK_INVALID_SERVER_LOCK_STATE(11u),

        /**
         * HP Get was nacked because the requested FS is unknown to the hearing device.
         */
        NACK_OBJECT_NOT_SUPPORTED(13u),

        /**
         * HP Get was nacked due to unsupported length or unsupported value in a HP object.
         */
        NACK_OBJECT_INVALID_VALUE(15u),

        /**
         * HP Get was nacked because the persistent access ID mismatched.
         */
        NACK_PERSISTENT_ACCESS_ID_CHECK_FAILURE(17u),

        /**
         * HP Get was nacked due to an invalid volatile access ID.
         */
        NACK_VOLATILE_ACCESS_ID_CHECK_FAILURE(19u),

        /**
         * HP Get was nacked due to both access IDs being invalid.
         */
        NACK_PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILURE(21u),

        /**
         * HP Get was nacked because the server is locked and the requested FS is locked and requires a different mode.
         */
        NACK_SERVER_LOCKED(23u),

        /**
         * HP Get was nacked because the requested FS does not support the requested Get command.
         */
        NACK_OBJECT_ACCESS_TYPE_NOT_SUPPORTED(25u),

        /**
         * HP Get was nacked because the requested length exceeded the c_stack_data_size_limit value of the hearing device.
         */
        NACK_EXCEEDED_RESPONSE_LENGTH(27u),

        /**
         * HP Get was nacked because the requested index is out of range.
         */
        NACK_INDEX_OUT_OF_BOUNDS(29u),

        /**
         * HP Get was nacked due to a required CTA not being created.
         */
        NACK_CTA_REQUIRED(31u),
        /**
         * HP Get was nacked due to atomic access being required.
         */
        NACK_ATOMIC_ACCESS_REQUIRED(33u);

        /**
         * from never throws and never returns null. An unknown id such as 2 or 35 falls back to
         * the generic NACK, so the specific value is lost. values() allocates a new array on each
         * call, and the lookup scans all 18 cases in order.
         */
        companion object {
            /**
             * Convenience factory method.
             * Tries to find the matching enum case with the given id.
             *
             * @param id The ID of the enum to find.
             * @return The matching enum or `NACK` if no enum can be found
             */
            fun from(id: UByte): AckType = values().firstOrNull { it.id == id } ?: NACK
        }
    }

    /**
     * Because this is a data class holding a List, equality compares responses element by element
     * through HpResponse.equals, which compares payloads by content. Per the sendHpRequests
     * contract, on success hpResponses matches the request list by position.
     */
    data class SendHpResult(
        /**
         * The list of HP responses.
         */
        val hpResponses: List<HpResponse>,
        /**
         * Null for success, failure reason otherwise.
         */
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * Sends HP requests.
     *
     * @param hpRequests The HP request to send.
     * @return The call result object. This object indicates whether the requests could be sent and if this was not the case it holds the reason. In case of success it also contains the list of HP responses corresponding to the list of HP requests that were given when calling this method.
     */
    @Throws(InterruptedException::class)
    fun sendHpRequests(hpRequests: List<HpRequest>): SendHpResult
}
