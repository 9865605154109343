/*
 * Formats the current time in three patterns; each format call reads the clock anew.
 */
package com.galneren.galvemex.datalake.internal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeFormatter {
    val roundTripFormat = SimpleDateFormat(roundTripPattern, Locale.US)

    /**
     * RFC 7231 dates are given in GMT, so this format is pinned to GMT, while the round-trip and
     * zone formats use the device's default zone.
     */
    val rfc7231Format = SimpleDateFormat(rfc7231Pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    val zoneFormat = SimpleDateFormat(zonePattern, Locale.US)

    fun now(): Date = Calendar.getInstance().time
    fun formatZoneOffset(): String = zoneFormat.format(now())
    fun formatRoundTrip(): String = roundTripFormat.format(now())
    fun formatRfc7231(): String = rfc7231Format.format(now())
}
