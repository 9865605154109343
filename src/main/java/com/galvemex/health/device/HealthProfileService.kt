/*
 * Stores the user's health profile and its dated history through a DataCoordinator and pushes the
 * current profile to devices. Because a connection observer is registered at construction, each
 * device that connects is sent the current profile. Setting userProfile, deleting history without
 * keeping the current profile, and a successful history write each send a profile to every device
 * listed by the device manager. Most work runs in coroutines launched in a scope built from the
 * given context, and results come back through completion callbacks.
 */
package com.galvemex.health.device

import com.galvemex.health.HealthComponentInternalApi
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.component.exception.InvalidDateException
import com.galvemex.health.component.service.HealthProfileProviding
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.extensions.serialNumber
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.date
import com.galvemex.health.utils.instant
import com.galvemex.health.utils.toInstant
import com.galvemex.mobilecore.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.Instant
import java.util.Date
import kotlin.coroutines.CoroutineContext

internal class HealthProfileService(
    context: CoroutineContext,
    private val deviceManager: DeviceManager,
    private val coordinator: DataCoordinator,
) : HealthProfileProviding {
    /**
     * Coroutines launched here are not joined by callers, so completion callbacks run later, on
     * this context.
     */
    private val coroutineScope = CoroutineScope(context)

    private val deviceConnectionObserver = object : DeviceConnectionObserver {
        override fun onConnected(device: Device) {
            sendCurrentHealthProfileToDevice(device.serialNumber)
        }

        override fun onDisconnected(device: Device) {
            // Not used
        }
    }

    init {
        // Registering in init means devices that connect after construction receive the current
        // profile without any further call.
        deviceManager.registerObserver(deviceConnectionObserver)
    }

    @Throws(InvalidDateException::class)
    fun validateProfileHistory(history: Map<Instant, HealthProfile?>, now: Instant = Instant.now()) {
        for ((creationDate, profile) in history) {
            val maybeDateOfBirth = profile?.dateOfBirthInternal?.toInstant()

            // An entry dated exactly on the date of birth also passes, since only a strictly
            // earlier date is rejected.
            val maybeReason: String? = if (creationDate > now) {
                "Profile creation date: '$creationDate' must be less than 'now' time point: '$now'"
            } else if (maybeDateOfBirth != null && creationDate < maybeDateOfBirth) {
                "Profile creation date: '$creationDate' must be bigger than date of birth, set in the profile: '$maybeDateOfBirth'"
            } else {
                null
            }

            if (maybeReason != null) {
                throw InvalidDateException(maybeReason)
            }
        }
    }

    override fun deleteHealthProfileHistory(
        preserveCurrentProfile: Boolean,
        completion: (HealthError?) -> Unit,
    ) {
        coroutineScope.launch {
            val failure: HealthError? = try {
                coordinator.deleteProfileHistory(preserveCurrentProfile)
                // After a full delete, devices receive whatever the coordinator now reports as
                // current, which may be null.
                if (!preserveCurrentProfile) {
                    sendCurrentHealthProfileToAllDevices()
                }
                null
            } catch (e: Exception) {
                HealthError.InternalFailure(e.messageOrEmpty())
            }

            completion(failure)
        }
    }

    override fun getHealthProfile(date: Date): HealthProfile? =
        coordinator.getHealthProfileOn(date.instant)?.profile

    @HealthComponentInternalApi
    override fun getHealthProfileHistory(completion: (Map<Date, HealthProfile>) -> Unit) {
        coroutineScope.launch {
            val allProfileHistory = coordinator.getAllProfileHistory()
            // Entries with a null profile are dropped, and if two keys convert to the same Date,
            // toMap keeps the later one.
            val map = allProfileHistory.mapNotNull { (profile, date) -> profile?.let { date.date to it } }.toMap()
            completion(map)
        }
    }

    override var userProfile: HealthProfile?
        get() = coordinator.getCurrentHealthProfile()?.profile
        set(value) {
            // The save blocks the calling thread so that reading userProfile right after
            // assignment returns the new value.
            runBlocking { coordinator.saveHealthProfile(value) }

            // The device list is read only when this coroutine runs, not at assignment time.
            coroutineScope.launch {
                coordinator.sendHealthProfileToDevices(
                    value,
                    deviceManager.devicesInfo.map { it.serialNumber },
                )
            }
        }

    /**
     * Unlike the other send paths this suspends in the caller's coroutine, so the caller waits for
     * the send to finish.
     */
    suspend fun sendCurrentHealthProfileToAllDevices() {
        val serialNumbers = deviceManager.devicesInfo.map { it.serialNumber }
        coordinator.sendHealthProfileToDevices(
            coordinator.getCurrentHealthProfile()?.profile,
            serialNumbers,
        )
    }

    internal fun sendCurrentHealthProfileToDevice(serialNumber: String) {
        coroutineScope.launch {
            coordinator.sendHealthProfileToDevices(
                coordinator.getCurrentHealthProfile()?.profile,
                listOf(serialNumber)
            )
        }
    }

    override fun writeHealthProfileHistory(
        history: Map<Date, HealthProfile>,
        completion: (HealthError?) -> Unit,
    ) {
        coroutineScope.launch {
            // If two Dates convert to the same Instant, mapKeys keeps only the last entry.
            val profiles = history.mapKeys { it.key.instant }
            val failure: HealthError? = try {
                validateProfileHistory(profiles)
                coordinator.overwriteHealthProfileHistory(profiles)
                null
            } catch (e: Exception) {
                // Date rule violations become an IncorrectDate argument error. Every other
                // exception, including one from the overwrite, becomes InternalFailure.
                if (e is InvalidDateException) {
                    HealthError.InvalidArgument(
                        HealthError.InvalidArgumentReason.IncorrectDate(
                            e.messageOrEmpty(),
                        ),
                    )
                } else {
                    HealthError.InternalFailure(e.messageOrEmpty())
                }
            }

            // The caller is notified before the send below, and that send is outside the try, so
            // its errors never reach completion.
            completion(failure)

            if (failure == null) {
                // The most recent entry of the written history becomes the profile sent to devices
                val currentProfile = profiles.maxByOrNull { it.key }?.value
                coordinator.sendHealthProfileToDevices(
                    currentProfile,
                    deviceManager.devicesInfo.map { it.serialNumber }
                )
            }
        }
    }
}
