package com.galvemex.mobilesdk.services.health

/**
 * The user's health profile. No member of it is called in this project yet.
 */
interface HealthUserProfileProvider
