// Records, enums and interfaces of the remote control core's interface (the native side's Djinni
// types) that the first commit uses but lacks. Written from their uses: the names of the enum
// constants come from the gluehelper mappings, the members from the adapters and the features.
package com.galvemex.remotecontrol

import java.util.ArrayList

/**
 * Order matters: DeviceDescriptor.side indexes Side.values(), so ordinal 0 is LEFT and 1 is RIGHT.
 */
enum class Side { LEFT, RIGHT }

enum class ProgramType {
    UNDEFINED, AUTO, MUTE, CROS_MUTE, SPEECH_IN_QUIET, SPEECH_TV_I_COM_FM_MIC, SPEECH_TV_I_COM_MIC, SPEECH_IN_NOISE,
    SPEECH_IN_VERY_LOUD_NOISE, MUSIC, MUSIC_I_COM_MIC, MUSIC_FM_MIC, PHONE, PHONE_T_COIL_MIC, PHONE_CLICK_N_TALK_MIC,
    SCHOOL_FM_MIC, CALM_SITUATION_FM, PHONE_FM_MIC, TV_FM_MIC, COMFORT_IN_NOISE, MANUAL_DIRECTION, REVERBERANT_ROOM_QUIET,
    CUSTOM, TV_T_COIL_MIC, PUBLIC_BUILDINGS_T_COIL_MIC, MEASUREMENT, NO_PROGRAM, COMFORT_IN_VERY_LOUD_NOISE, PHONE_I_COM,
    AUTO_STEREO_ZOOM, BINAURAL_WIND_NOISE_CANCELLER, SCENARIO_TEST, SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR, MUTE_PROGRAM,
    QUIET, REVERBERANT_SPEECH, IN_CAR, CAR, CONV1ON1, CONV_IN_SMALL_GROUP, CONV_IN_LARGE_GROUP, CONV_IN_NOISE, CROS_OMNI,
    CROS_BF, CROS_BIN_BF, NOISE_NO_SPEECH, OFF_EAR, PHONE_HFP_MONAURAL, SPEECH_MEDIA_STREAM, MUSIC_MEDIA_STREAM,
    MEDIA_SENSE_OS, SPEECH_IN_MEDIA_SENSE_OS, MUSIC_IN_MEDIA_SENSE_OS, PHONE_HFP_BINAURAL, ROGER_DM,
    PHONE_T_COIL_MIC_AMBIENT_BALANCE, PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE, AIR_STREAM_MIC,
}

enum class SoundType {
    UNDEFINED, MEASURE, SPQUIET, SPQUIETREV, SPNOISE, NOISE, MUSIC, PHONE, QUIET, INCAR, SPSMGRP, SPLRGGRP, CROSMUTE,
    CROSOMNI, CROSBF, CROSBINBF,
}

enum class StreamingSourceType { TV_CONNECTOR, A2DP, MEDIA_STREAMER, ROGER_ADULT_03, ROGER_SCHOOL_02, AIR_STREAM_MIC }

enum class FactoryPresetType { RESTAURANT, MUSIC, TV }

/** Kind of a preset: fitted by the audiologist, predefined by the factory, or made by the user. */
enum class PresetType { FITTED, FACTORY, CUSTOM }

enum class PresetDeleteStatus { NOT_DELETABLE, DELETABLE }

enum class PredefinedPresetPurpose { TV, MUSIC, RESTAURANT, DNN_NOISE_REDUCTION }

/**
 * The four UNKNOWN_FITTING_STATE codes match by name the four non-NONE values of
 * FittingStateErrorType. The three codes ending in ACCESS_ID_ASSUMPTION match the three access id
 * check failures of CommunicationFailure.
 */
enum class RemoteControlErrorCode {
    BATTERY_LOW, HEARING_DEVICE_ACCESS_FAILED, HEARING_DEVICE_ACCESS_FAILED_NOT_READY,
    HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED, HEARING_DEVICE_NOT_SUPPORTED, INCOMPATIBLE_HEARING_DEVICES, INTERNAL_ERROR,
    UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION, UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,
    UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE, UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,
    FITTING_STATE_INTERPRETATION_FAILED, WRONG_PERSISTENT_ACCESS_ID_ASSUMPTION,
    WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION, WRONG_VOLATILE_ACCESS_ID_ASSUMPTION, UNEXPECTED_ACTIVE_PRESET,
}

enum class RemoteControlWarningCode { CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM, CUSTOM_PRESETS_FULL, TOGGLE_FULL }

enum class AdjustmentStoppedReason {
    USER_REQUEST_SUCCESS, USER_REQUEST, ACTIVE_PRESET_CHANGE, VC_VOLUME_CHANGE, CONNECTION_FAILURE, GENERIC_FAILURE,
    UNDEFINED,
}

enum class DevicePrivateLabel {
    NO, NHS, LAPPERRE, SPEC_SAVER, UNITRON_GENERIC_PL, COSTCO, ARGOSY, ISTOK, BALANCE, SELECTIC, NOVA_SENSE, AMPLIFON,
    COSTCO_KIRKLAND, RELATE,
}

/** The private label of a device, as [DeviceInfo] reports it. */
typealias PrivateLabel = DevicePrivateLabel

/**
 * Both names and their suffixes reappear in the two matching StreamingSourceType constants; the
 * monitoring receiver category enum instead has UNKNOWN, SCHOOL and ADULT.
 */
enum class RogerLicenseCategory { SCHOOL_02, ADULT_03 }

/**
 * Same states as the monitoring licence status enum plus LOCKED, in another order: INSTALLED has
 * ordinal 1 here but 2 there, so the two line up only by name.
 */
enum class RogerLicenseStatus { NOT_INSTALLED, INSTALLED, LOCKED, BOOKED }

/**
 * Runs from least to most severe, VERBOSE 0 to ERROR 4, the reverse of LogLevel below, where ERROR
 * is 0; ordinal comparisons do not carry over between the two.
 */
enum class MessageSeverity { VERBOSE, DEBUG, INFO, WARNING, ERROR }

/**
 * Same constants in the same order as the platform abstraction LogLevel.
 */
enum class LogLevel { ERROR, WARNING, INFO, DEBUGGING, VERBOSE }

enum class ConnectionMode { STANDARD, HIGH_THROUGHPUT }

enum class CommunicationFailure {
    NOT_CONNECTED, COMMUNICATION_FAILED, DEVICE_BATTERY_LOW, DEVICE_LOGIC_ERROR, INVALID_DEVICELOCK_STATE,
    PERSISTENT_ACCESS_ID_CHECK_FAILED, VOLATILE_ACCESS_ID_CHECK_FAILED, PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,
    OPERATION_FAILED,
}

enum class DeviceModelState { NOT_READY, INITIALIZING, TEARING_DOWN, READY, READY_AND_IN_SYNC_WITH_HD }

/** Role of a device in a CROS fitting: it receives (RX) or transmits (TX) the sound. */
enum class CrosSide { RX, TX }

enum class PersistentStorageType { APP_DATA_NO_BACKUP, CACHE_DATA_NO_BACKUP, APP_DATA_WITH_BACKUP }

enum class PersistentStorageErrorType { NONE, KEY_NOT_FOUND, DEVICE_ACCESS_FAILED }

/**
 * Same constants and order as the embedded contents ErrorCode of the platform abstraction, NONE
 * first.
 */
enum class ErrorCode { NONE, FILE_NOT_FOUND, FILE_READ_FAILED }

/**
 * One constant per typed getter and setter pair of DataStore, with BINARY and LARGE_BINARY both
 * carrying ByteArray.
 */
enum class StorageType { STRING, BOOLEAN, INT, BINARY, LARGE_BINARY }

/**
 * NONE first, then the four failures that RemoteControlErrorCode repeats with an
 * UNKNOWN_FITTING_STATE prefix.
 */
enum class FittingStateErrorType { NONE, NO_INTERNET_CONNECTION, REQUEST_TIMEOUT, SERVICE_UNAVAILABLE, UNSPECIFIED_ERROR }

/**
 * Order is FALSE, TRUE, UNDEFINED, so ordinal 0 is FALSE and the undecided state comes last,
 * unlike ProgramType, SoundType and BatteryStateLevel, which put UNDEFINED first.
 */
enum class Tristate { FALSE, TRUE, UNDEFINED }

enum class BatteryStateLevel { UNDEFINED, NORMAL, WARNING, EOL, FITTING_MARGIN_LEVEL }

/**
 * Each side is nullable on its own, so one side can have a state while the other has none; the
 * BinauralOptional types below follow the same left and right pattern.
 */
data class BinauralDeviceModelState(val leftState: DeviceModelStateBox?, val rightState: DeviceModelStateBox?)

data class BinauralOptionalDeviceInfo(val leftValue: DeviceInfo?, val rightValue: DeviceInfo?)

data class BinauralOptionalDeviceSerial(val leftValue: String?, val rightValue: String?)

data class BinauralOptionalPairedDevice(val leftValue: PairedDevice?, val rightValue: PairedDevice?)

data class BinauralOptionalInteger(val leftValue: Int?, val rightValue: Int?)

/** Battery of one device: its level, its charge in percent and whether it sits in the charger. */
data class BatteryState(val level: BatteryStateLevel, val stateOfCharge: Byte?, val isCharging: Boolean)

/**
 * Holds one BatteryState per side, each nullable; BatteryStateObserver receives this wrapper
 * itself as non-null.
 */
data class BinauralOptionalBatteryState(val leftState: BatteryState?, val rightState: BatteryState?)

/**
 * Three independent slots, one per side and one for an error not tied to either side; any or all
 * of them may be null, and ErrorObserver may also receive a null BinauralError as a whole.
 */
data class BinauralError(
    val leftError: RemoteControlError?,
    val rightError: RemoteControlError?,
    val sideIndependentError: RemoteControlError?,
)

/**
 * Same three-slot layout as BinauralError, for warnings; WarningObserver also accepts null as a
 * whole.
 */
data class BinauralWarning(
    val leftWarning: RemoteControlWarning?,
    val rightWarning: RemoteControlWarning?,
    val sideIndependentWarning: RemoteControlWarning?,
)

data class CrosSideBox(val unboxed: CrosSide)

/**
 * One storage key per side, sharing one StorageType that matches a DataStore getter and setter
 * pair.
 */
data class BinauralStorageKeyPair(val leftKey: String, val rightKey: String, val type: StorageType)

data class ArrayContext(val startOffset: Int, val count: Int)

/**
 * A key and value pair; the hardware factory's logger writes each one as key=value.
 */
data class LogData(val key: String, val value: String)

/** What the core knows of a device; [fittingSide] is the ordinal of the side the device is fitted to. */
data class DeviceDescriptor(
    val mainBrand: com.galvemex.mobilecore.DeviceMainBrand,
    val productId: String,
    val privateLabel: DevicePrivateLabel,
    val serialNumber: String,
    val contraSerialNumber: String?,
    val binauralGroupId: Int?,
    val samMajorVersion: Int,
    val samMinorVersion: Int,
    val fittingSide: Int,
) {
    // Indexes Side.values() by fittingSide: 0 gives LEFT and 1 gives RIGHT, while any other value,
    // negative included, throws ArrayIndexOutOfBoundsException on access. values() builds a new
    // array on every read.
    val side: Side get() = Side.values()[fittingSide]
}

/**
 * The three-argument logMessage forwards to this five-argument one, so implementers write only the
 * full forms.
 */
interface AppLogger {
    fun logMessage(severity: MessageSeverity, source: String, function: String, line: Int, message: String)

    /**
     * Structured counterpart of logMessage, taking a list of LogData entries instead of one text.
     */
    fun logData(severity: MessageSeverity, source: String, function: String, line: Int, data: ArrayList<LogData>)

    /** A message without function and line. */
    fun logMessage(severity: MessageSeverity, source: String, message: String) =
        logMessage(severity, source, "", 0, message)
}

/**
 * Kotlin counterpart of the platform abstraction CompositeOperation, with getOperations becoming
 * the operations property.
 */
interface CompositeOperation {
    val operations: ArrayList<Operation>

    fun onComplete()
}

/**
 * Every method has a variant ending in AndWait, and each takes either one Operation or a
 * CompositeOperation.
 */
interface Dispatcher {
    fun dispatch(operation: Operation)
    fun dispatchAndWait(operation: Operation)
    fun dispatchComposite(compositeOperation: CompositeOperation)
    fun dispatchCompositeAndWait(compositeOperation: CompositeOperation)
}

interface SequentialDispatchQueue {
    fun enqueue(operation: Operation)
    fun enqueueAndWait(operation: Operation)
    fun enqueueComposite(compositeOperation: CompositeOperation)
    fun enqueueCompositeAndWait(compositeOperation: CompositeOperation)
    fun shutdown()
}

interface SequentialDispatchQueueFactory {
    fun create(name: String): SequentialDispatchQueue
}

interface Timer {
    fun stop()
}

/**
 * Same parameters as the monitoring MOTimerFactory: a timeout in seconds, whether the timer
 * repeats, and an observer; the returned Timer is ended through stop.
 */
interface TimerFactory {
    fun createTimer(timeoutSeconds: Double, repeats: Boolean, observer: TimerObserver): Timer
}

/**
 * Directories and files are first looked up by relative path, then passed back in to list or read
 * them.
 */
interface EmbeddedContentsProvider {
    fun getDirectory(relativePath: String): Directory
    fun getDirectoryContents(directory: Directory, recursive: Boolean): DirectoryListing
    fun getFile(relativePath: String): File
    fun getFileContents(file: File): FileResult
}

/**
 * Each call takes a nullable PersistentStorageError beside its arguments, while readElement and
 * hasElement still declare non-null results.
 */
interface PersistentStorage {
    fun deleteElement(key: String, error: PersistentStorageError?)
    fun hasElement(key: String, error: PersistentStorageError?): Boolean
    fun readElement(key: String, error: PersistentStorageError?): ByteArray
    fun writeElement(key: String, data: ByteArray, error: PersistentStorageError?)
}

interface PersistentStorageRepository {
    fun getStorage(type: PersistentStorageType, topic: String): PersistentStorage
}

interface FittingStateClientFactory {
    fun createFittingStateClient(): FittingStateClient
}

interface LocationServicesManager {
    fun enable()
    fun isEnabled(): Boolean
    fun registerObserver(observer: LocationServicesObserver)
    fun unregisterObserver(observer: LocationServicesObserver)
}

/** A hearing device as the core reads and writes it. */
interface Device {
    val deviceDescriptor: DeviceDescriptor
    val connectionMode: ConnectionMode?
    fun changeConnectionMode(clientHandle: Int, connectionMode: ConnectionMode)
    fun isConnected(clientHandle: Int): Boolean
    fun readFile(fileName: String): FileReadResult
    fun writeFile(fileName: String, data: ByteArray): FileWriteResult
    fun readObjects(requests: ArrayList<ReadObjectRequest>): ReadObjectsResponse
    /**
     * Unlike readObjects, which returns a response object, writeObjects reports only a nullable
     * CommunicationFailure.
     */
    fun writeObjects(objects: ArrayList<ObjectMessage>): CommunicationFailure?
    fun registerNotificationTableChangeObserver(observer: NotificationTableChangeObserver?)
    fun unregisterNotificationTableChangeObserver(observer: NotificationTableChangeObserver?)
    /**
     * Registration takes a list of object ids, but unregisterObjectNotifierObserver takes only the
     * observer, so removal is by observer alone, not per id.
     */
    fun registerObjectNotifierObserver(objectIds: ArrayList<Int>, observer: ObjectNotifierObserver?)
    fun unregisterObjectNotifierObserver(observer: ObjectNotifierObserver?)
}

/**
 * Key-value and file storage the core keeps per pair of devices; [configureFor] selects the pair.
 * [getSubStore] gives the store of one topic within it.
 */
interface DataStore {
    fun configureFor(serials: BinauralOptionalDeviceSerial)
    fun getSubStore(name: String): DataStore
    fun getAllKeys(): ArrayList<String>
    fun hasKey(key: String): Boolean
    /**
     * Each typed getter takes a default of its own type; getBinary and getLargeBinary both work on
     * ByteArray, matching the BINARY and LARGE_BINARY storage types.
     */
    fun getString(key: String, defaultValue: String): String
    fun setString(key: String, value: String)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getInt(key: String, defaultValue: Int): Int
    fun setInt(key: String, value: Int)
    fun getBinary(key: String, defaultValue: ByteArray): ByteArray
    fun setBinary(key: String, value: ByteArray)
    fun getLargeBinary(key: String, defaultValue: ByteArray): ByteArray
    fun setLargeBinary(key: String, value: ByteArray)
    fun clearAll()
}

fun interface ErrorObserver {
    fun deviceErrorChanged(error: BinauralError?)
}

fun interface WarningObserver {
    fun deviceWarningChanged(warning: BinauralWarning?)
}

fun interface BatteryStateObserver {
    fun batteryStateChanged(state: BinauralOptionalBatteryState)
}

fun interface AnalyticLoggingObserver {
    fun logAnalyticEvent(event: String, data: ArrayList<LogData>)
}

/**
 * A plain interface rather than a fun interface because it has two methods, completed and
 * preempted, so unlike the callbacks around it, it cannot be given as a lambda.
 */
interface PreemptiveCallCompletedCallback {
    fun completed()
    fun preempted()
}

/** Result of an asynchronous call: [success], and a message when it failed. */
fun interface CallCompletedCallback {
    fun completed(success: Boolean, errorMessage: String?)
}

fun interface AddPredefinedPresetsCallback {
    fun completed(addedPresetIds: ArrayList<Int>)
}

fun interface ForceAutomatDominantSituationCallback {
    fun completed(success: Boolean)
}

fun interface GetActivePresetPersistedModificationStateCallback {
    fun completed(isModified: Boolean)
}

fun interface PrepareFittingSoftwareRoundtripCallback {
    fun completed(success: Boolean)
}
