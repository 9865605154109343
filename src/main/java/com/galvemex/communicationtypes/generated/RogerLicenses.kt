/*
 * Converts a record holding two parallel sets of Roger license fields, one for schoolAdult02 and
 * one for adult03, to and from a fixed-length byte layout. At construction, each constructor
 * property gets a transient wire copy: Enum8 for the three enum types, and UInt8 for the counters
 * and each array entry. serialize writes those copies in declaration order. The companion reads
 * the same order back from a StreamSerializableStream, so serialize and deserializeFrom must
 * change together. equals and hashCode compare the four Short arrays by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This is a data class with array properties, so the generated equality would compare arrays by
 * reference. The equals and hashCode below are overridden to compare their content instead.
 */
@Serializable
public data class RogerLicenses public constructor(
  public val schoolAdult02RxCategory: RogerLicenseRxCategory,
  public val schoolAdult02RogerInstallationLicenseId: Array<Short>,
  public val schoolAdult02LicenseStatus: RogerLicenseStatus,
  public val schoolAdult02LastEvent: RogerLicenseLastEvent,
  public val schoolAdult02PeerDisplayedSerialNumber: Array<Short>,
  public val schoolAdult02TransactionCounter: Short,
  public val adult03RxCategory: RogerLicenseRxCategory,
  public val adult03RogerInstallationLicenseId: Array<Short>,
  public val adult03LicenseStatus: RogerLicenseStatus,
  public val adult03LastEvent: RogerLicenseLastEvent,
  public val adult03PeerDisplayedSerialNumber: Array<Short>,
  public val adult03TransactionCounter: Short,
) : StructureType {
  // Wire representations of the properties, written by serialize()
  @Transient
  private val _schoolAdult02RxCategory: Enum8 =
      Enum8(schoolAdult02RxCategory.value)

  /**
   * Each Short element is wrapped in its own UInt8 in the same order, so serializeArray writes the
   * entries in the sequence that deserializeArrayFrom later returns them.
   */
  @Transient
  private val _schoolAdult02RogerInstallationLicenseId: Array<UInt8> =
      schoolAdult02RogerInstallationLicenseId.map { UInt8(it) }.toTypedArray()

  @Transient
  private val _schoolAdult02LicenseStatus: Enum8 =
      Enum8(schoolAdult02LicenseStatus.value)

  @Transient
  private val _schoolAdult02LastEvent: Enum8 =
      Enum8(schoolAdult02LastEvent.value)

  @Transient
  private val _schoolAdult02PeerDisplayedSerialNumber: Array<UInt8> =
      schoolAdult02PeerDisplayedSerialNumber.map { UInt8(it) }.toTypedArray()

  @Transient
  private val _schoolAdult02TransactionCounter: UInt8 =
      UInt8(schoolAdult02TransactionCounter)

  @Transient
  private val _adult03RxCategory: Enum8 = Enum8(adult03RxCategory.value)

  @Transient
  private val _adult03RogerInstallationLicenseId: Array<UInt8> =
      adult03RogerInstallationLicenseId.map { UInt8(it) }.toTypedArray()

  @Transient
  private val _adult03LicenseStatus: Enum8 = Enum8(adult03LicenseStatus.value)

  @Transient
  private val _adult03LastEvent: Enum8 = Enum8(adult03LastEvent.value)

  @Transient
  private val _adult03PeerDisplayedSerialNumber: Array<UInt8> =
      adult03PeerDisplayedSerialNumber.map { UInt8(it) }.toTypedArray()

  @Transient
  private val _adult03TransactionCounter: UInt8 = UInt8(adult03TransactionCounter)

  public companion object {
    // Each group has three Enum8 values, one UInt8 counter and two arrays of 10 UInt8, which makes
    // 24 elements. Two groups make 48, matching this count at one byte per element.
    public const val SERIALIZED_BYTE_COUNT: Int = 48

    // This and the three lengths below equal the literal 10 that serialize and deserializeFrom
    // pass for each array.
    public const val SCHOOL_ADULT02_ROGER_INSTALLATION_LICENSE_ID_COUNT: Int = 10

    public const val SCHOOL_ADULT02_PEER_DISPLAYED_SERIAL_NUMBER_COUNT: Int = 10

    public const val ADULT03_ROGER_INSTALLATION_LICENSE_ID_COUNT: Int = 10

    public const val ADULT03_PEER_DISPLAYED_SERIAL_NUMBER_COUNT: Int = 10

    // Reads count consecutive records from one buffer. With count 0 it returns an empty array.
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<RogerLicenses> {
      val result: MutableList<RogerLicenses> = mutableListOf()
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      for(i in 0 until count) {
        // Each pass takes the next 48 bytes from the shared stream and decodes them through
        // deserializeFrom, which opens its own stream. Record i therefore starts at byte 48 × i;
        // the third record (i = 2), for example, starts at byte 96.
        result.add(deserializeFrom(stream.getBytes(48), byteOrder))
      }
      return result.toTypedArray()
    }

    // Fields are read strictly in the order serialize writes them. Reordering either method alone
    // shifts every later field.
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        RogerLicenses {
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      // The raw Enum8 value becomes the enum through createFromValue. The status and last-event
      // fields are decoded the same way.
      val schoolAdult02RxCategory: RogerLicenseRxCategory =
          RogerLicenseRxCategory.createFromValue(Enum8.deserializeFrom(stream).get())
      val schoolAdult02RogerInstallationLicenseId: Array<Short> =
          UInt8.deserializeArrayFrom(stream, 10).get()
      val schoolAdult02LicenseStatus: RogerLicenseStatus =
          RogerLicenseStatus.createFromValue(Enum8.deserializeFrom(stream).get())
      val schoolAdult02LastEvent: RogerLicenseLastEvent =
          RogerLicenseLastEvent.createFromValue(Enum8.deserializeFrom(stream).get())
      val schoolAdult02PeerDisplayedSerialNumber: Array<Short> =
          UInt8.deserializeArrayFrom(stream, 10).get()
      // After the first group's 1 + 10 + 1 + 1 + 10 + 1 elements, the stream sits at the start of
      // the adult03 group.
      val schoolAdult02TransactionCounter: Short = UInt8.deserializeFrom(stream).get()
      val adult03RxCategory: RogerLicenseRxCategory =
          RogerLicenseRxCategory.createFromValue(Enum8.deserializeFrom(stream).get())
      val adult03RogerInstallationLicenseId: Array<Short> =
          UInt8.deserializeArrayFrom(stream, 10).get()
      val adult03LicenseStatus: RogerLicenseStatus =
          RogerLicenseStatus.createFromValue(Enum8.deserializeFrom(stream).get())
      val adult03LastEvent: RogerLicenseLastEvent =
          RogerLicenseLastEvent.createFromValue(Enum8.deserializeFrom(stream).get())
      val adult03PeerDisplayedSerialNumber: Array<Short> =
          UInt8.deserializeArrayFrom(stream, 10).get()
      val adult03TransactionCounter: Short = UInt8.deserializeFrom(stream).get()
      return RogerLicenses(
        schoolAdult02RxCategory,
        schoolAdult02RogerInstallationLicenseId,
        schoolAdult02LicenseStatus,
        schoolAdult02LastEvent,
        schoolAdult02PeerDisplayedSerialNumber,
        schoolAdult02TransactionCounter,
        adult03RxCategory,
        adult03RogerInstallationLicenseId,
        adult03LicenseStatus,
        adult03LastEvent,
        adult03PeerDisplayedSerialNumber,
        adult03TransactionCounter,
      )
    }
  }

  /**
   * Arrays are compared element by element with contentEquals. Two records decoded from identical
   * bytes are therefore equal, even though they hold distinct array objects.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as RogerLicenses
    if (schoolAdult02RxCategory != other.schoolAdult02RxCategory) return false
    if (!schoolAdult02RogerInstallationLicenseId.contentEquals(other.schoolAdult02RogerInstallationLicenseId)) return false
    if (schoolAdult02LicenseStatus != other.schoolAdult02LicenseStatus) return false
    if (schoolAdult02LastEvent != other.schoolAdult02LastEvent) return false
    if (!schoolAdult02PeerDisplayedSerialNumber.contentEquals(other.schoolAdult02PeerDisplayedSerialNumber)) return false
    if (schoolAdult02TransactionCounter != other.schoolAdult02TransactionCounter) return false
    if (adult03RxCategory != other.adult03RxCategory) return false
    if (!adult03RogerInstallationLicenseId.contentEquals(other.adult03RogerInstallationLicenseId)) return false
    if (adult03LicenseStatus != other.adult03LicenseStatus) return false
    if (adult03LastEvent != other.adult03LastEvent) return false
    if (!adult03PeerDisplayedSerialNumber.contentEquals(other.adult03PeerDisplayedSerialNumber)) return false
    return adult03TransactionCounter == other.adult03TransactionCounter
  }

  /**
   * Combines every property with the usual multiply-by-31 scheme, using contentHashCode for the
   * arrays, so records that are equal under equals get the same hash.
   */
  override fun hashCode(): Int {
    var result = schoolAdult02RxCategory.hashCode()
    result = 31 * result + schoolAdult02RogerInstallationLicenseId.contentHashCode()
    result = 31 * result + schoolAdult02LicenseStatus.hashCode()
    result = 31 * result + schoolAdult02LastEvent.hashCode()
    result = 31 * result + schoolAdult02PeerDisplayedSerialNumber.contentHashCode()
    result = 31 * result + schoolAdult02TransactionCounter.hashCode()
    result = 31 * result + adult03RxCategory.hashCode()
    result = 31 * result + adult03RogerInstallationLicenseId.contentHashCode()
    result = 31 * result + adult03LicenseStatus.hashCode()
    result = 31 * result + adult03LastEvent.hashCode()
    result = 31 * result + adult03PeerDisplayedSerialNumber.contentHashCode()
    result = 31 * result + adult03TransactionCounter.hashCode()
    return result
  }

  /**
   * Writes the cached wire values instead of converting the public properties again. The byte
   * order passed in is given to the stream that writes the whole record.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_schoolAdult02RxCategory)
    // The count 10 here matches the length that deserializeFrom reads back for each license id and
    // serial number array.
    stream.serializeArray(_schoolAdult02RogerInstallationLicenseId, 10)
    stream.serialize(_schoolAdult02LicenseStatus)
    stream.serialize(_schoolAdult02LastEvent)
    stream.serializeArray(_schoolAdult02PeerDisplayedSerialNumber, 10)
    stream.serialize(_schoolAdult02TransactionCounter)
    stream.serialize(_adult03RxCategory)
    stream.serializeArray(_adult03RogerInstallationLicenseId, 10)
    stream.serialize(_adult03LicenseStatus)
    stream.serialize(_adult03LastEvent)
    stream.serializeArray(_adult03PeerDisplayedSerialNumber, 10)
    stream.serialize(_adult03TransactionCounter)
    // The returned array holds the record in the same layout that deserializeFrom reads.
    return stream.getBytes()
  }
}
