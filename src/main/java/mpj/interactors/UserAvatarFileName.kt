package mpj.interactors

/**
 * Builds the avatar file name from a timestamp. For example, 1700 gives UserAvatar_1700.jpg.
 */
internal fun fileNameFor(timestamp: Long): String =
    "UserAvatar_$timestamp.jpg"
