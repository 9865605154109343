package com.galvemex.mobilesdk.services.health

/**
 * Reading and writing of health records. No member of it is called in this project yet.
 */
interface HealthRecordsProvider
