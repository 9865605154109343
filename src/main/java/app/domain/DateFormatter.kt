/*
 * Formats epoch milliseconds as text with a SimpleDateFormat pattern, the default locale and the
 * given zone, using a new formatter on each call.
 */
package app.domain

fun formatMillis(
    millisSinceEpoch: Long,
    timeZoneId: String,
    pattern: String,
): String {
    val formatter = java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())
    // An unknown zone id falls back to GMT, per java.util.TimeZone.
    formatter.timeZone = java.util.TimeZone.getTimeZone(timeZoneId)
    return formatter.format(java.util.Date(millisSinceEpoch))
}
