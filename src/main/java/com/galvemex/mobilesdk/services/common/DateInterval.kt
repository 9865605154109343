/*
 * Pairs a start and end Date; their order is not checked.
 */
package com.galvemex.mobilesdk.services.common

import java.util.Date

data class DateInterval(val start: Date, val end: Date)
