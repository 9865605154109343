package com.galvemex.mobilecore

/**
 * What a client asks of a connection: the link mode, the battery level below which the device
 * refuses access, how many connection objects it uses, whether it only listens ([isPassive]), the
 * security it needs ([connectionObject]), long server locks, several clients at once and whether
 * the mobile SDK itself is the client.
 */
data class OpenOptions(
    val connectionMode: ConnectionMode,
    val battery: Int,
    val connectionObjectsCount: Int,
    val isPassive: Boolean,
    val connectionObject: ConnectionObject,
    val isLongLocking: Boolean,
    val multiClient: Boolean,
    val mobileSDK: Boolean,
) {
    enum class ConnectionMode { Standard, HighThroughput, Background }

    enum class ConfidentialityLevel {
        NotConfidential,
        DeviceIdentifiableInformation,
        PersonallyIdentifiableInformation,
        HealthData,
        CryptoSecretOrIp,
    }

    enum class IntegrityLevel {
        NothingCritical,
        NonPersistentDenialOfService,
        PersistentDenialOfService,
        CorruptionOfCamParameters,
        BreachOfMedicalSafety,
        SubversionOfSecurityMechanisms,
    }

    /** Security of a connection: its id, access and lock timeouts (seconds) and levels. */
    data class ConnectionObject(
        val id: Int,
        val accessTimeout: Short,
        val lockTimeout: Short,
        val confidentialityLevel: ConfidentialityLevel,
        val integrityLevel: IntegrityLevel,
    )
}
