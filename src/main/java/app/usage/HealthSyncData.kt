/*
 * Carries the usage-time records from one health sync; these may be null.
 */
package app.usage

data class HealthSyncData(val usageTime: HealthRecords<UsageTimes.UsageTime>?)
