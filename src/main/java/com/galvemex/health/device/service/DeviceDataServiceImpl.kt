package com.galvemex.health.device.service

/**
 * This log tag is private to this file, so other files keep their own tags.
 */
private const val TAG = "DeviceDataServiceImpl"
