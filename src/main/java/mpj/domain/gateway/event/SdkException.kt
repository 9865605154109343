package mpj.domain.gateway.event

// ─────────────────────────────────────────────────────────────────────────────
// Exceptions
// ─────────────────────────────────────────────────────────────────────────────

class SdkException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
