package com.galvemex.remotecontrol.interfacemodel.features.roger

enum class RogerLicenseCategory { School, Adult }

enum class RogerLicenseStatus { NotInstalled, Installed, Locked, Booked }

/** A Roger licence of a device and its state. */
data class RogerLicense(val status: RogerLicenseStatus, val category: RogerLicenseCategory)
