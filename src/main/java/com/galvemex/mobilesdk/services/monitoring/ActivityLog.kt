/*
 * Holds an activity log as JSON text together with its completion flag.
 */
package com.galvemex.mobilesdk.services.monitoring

data class ActivityLog(val activityLogJson: String, val isCompleted: Boolean)
