/*
 * Runtime exception that carries an optional HTTP-style status code, which defaults to -1 for
 * unknown. Its predicates classify the exception by that code and, for 400 responses, by fragments
 * of the JSON error body in the message. toString appends the code only when one was set. The
 * companion holds the code constants and a helper that renders any throwable as its class name and
 * message.
 */
package com.galneren.galvemex.datalake.error

class GalvemexException(message: String, cause: Throwable? = null, val errorCode: Int = UNKNOWN_ERROR_CODE) :
    RuntimeException(message, cause) {

    fun isConflict() = errorCode == CONFLICT

    fun isNotFound() = errorCode == NOT_FOUND

    /**
     * Matches 400 through 499 inclusive, so 451 counts as a client error and 500 does not.
     */
    fun isClientError() = errorCode in BAD_REQUEST..(INTERNAL_SERVER_ERROR - 1)

    fun isUnavailableForLegalReasons() = isUnavailableCode(errorCode)

    /**
     * A profile_inactive body also ends with the invalid_grant fragment, so that case is excluded
     * here to keep the two predicates disjoint.
     */
    fun isInvalidGrant(): Boolean = errorCode == BAD_REQUEST_ALIAS && !isProfileInactive() &&
            message?.contains("\"error\":\"invalid_grant\"}") == true

    fun isProfileInactive(): Boolean = errorCode == BAD_REQUEST_ALIAS &&
            message?.contains("{\"error_description\":\"profile_inactive\",\"error\":\"invalid_grant\"}") == true

    /**
     * Yields " : 409" for code 409 and an empty string for the default -1.
     */
    fun formatErrorCode() = if (errorCode != UNKNOWN_ERROR_CODE) {
        " : $errorCode"
    } else {
        ""
    }

    override fun toString(): String {
        return "$message${formatErrorCode()}"
    }

    companion object {
        const val UNKNOWN_ERROR_CODE = -1

        const val BAD_REQUEST = 400
        const val INTERNAL_SERVER_ERROR = 500
        const val CONFLICT = 409
        const val UNAVAILABLE_FOR_LEGAL_REASONS = 451

        const val BAD_REQUEST_ALIAS = BAD_REQUEST
        const val NOT_FOUND = 404

        fun isUnavailableCode(errorCode: Int) = errorCode == UNAVAILABLE_FOR_LEGAL_REASONS

        fun describe(throwable: Throwable) = "${throwable::class.simpleName} : ${throwable.message}"
    }
}
