package com.galvemex.monitoring.monitoringDevice

/**
 * Everything monitoring does with a device: connection, device objects, the shared client data
 * file and timers.
 */
interface MonitoringDevice : ConnectionManager, FileReader, FileWriter, ObjectReader, ObjectWriter, Timer
