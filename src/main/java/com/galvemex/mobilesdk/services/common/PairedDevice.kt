/*
 * Models a paired hearing device that is either backed by a live core device or rebuilt from
 * stored identity values. The device-based constructor converts every descriptor field and
 * delegates to the value constructor, which fills the backing fields and derives a context UUID
 * from a SHA-1 over the identity properties. It then attaches the core device. While one is
 * attached, most getters read it directly and the backing fields serve only as fallbacks. update
 * attaches a new core device, refreshes the fallbacks and writes new values into the existing
 * crosIdentification and contextId observables.
 */
package com.galvemex.mobilesdk.services.common

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.generateBinauralGroupId
import com.galvemex.mobilesdk.common.internal.toCrosIdentification
import com.galvemex.mobilesdk.common.internal.toDistributor
import com.galvemex.mobilesdk.common.internal.toFittingType
import com.galvemex.mobilesdk.common.internal.toHearingSystemType
import com.galvemex.mobilesdk.common.internal.toMainBrand
import com.galvemex.mobilesdk.common.internal.toPrivateLabel
import com.galvemex.mobilesdk.common.internal.toSide
import com.galvemex.mobilesdk.requiredinterface.Logger
import java.security.MessageDigest
import java.util.UUID

class PairedDevice : Device {
    /**
     * This is null for devices built from stored values. Because the setter is private, only the
     * device-based constructor and update assign it, and neither ever sets it back to null.
     */
    internal var mcDevice: com.galvemex.mobilecore.Device? = null
        private set

    /**
     * These backing fields are read only when mcDevice is null. update overwrites every var except
     * the Bluetooth name.
     */
    private var _binauralGroupId: UInt?
    private var _bluetoothName: String
    private var _hearingSystemType: HearingSystemType
    private var _crosIdentification: Observable<CrosIdentification>
    private var _mainBrand: MainBrand
    private var _privateLabel: PrivateLabel
    private var _distributor: Distributor
    private var _fittingType: FittingType
    private var _productId: ProductId
    /**
     * Fixed at construction. update leaves it untouched, and the serialNumber getter reads the
     * attached core device before falling back to it.
     */
    private val _serialNumber: String
    private var _side: Side
    private val _logger: Logger
    private val _handler: Handler

    /**
     * The same observable instance lives as long as the object. update only replaces its value, so
     * anyone holding this observable sees later ids.
     */
    private var _contextId: Observable<UUID>

    constructor(
        mcDevice: com.galvemex.mobilecore.Device,
        logger: Logger,
        handler: Handler,
    ) : this(
        binauralGroupId = generateBinauralGroupId(mcDevice),
        bluetoothName = mcDevice.bluetoothName,
        hearingSystemType = mcDevice.descriptor.hearingSystemType.toHearingSystemType(mcDevice.descriptor),
        crosIdentification = mcDevice.descriptor.crosIdentification.toCrosIdentification(),
        mainBrand = mcDevice.descriptor.mainBrand.toMainBrand(),
        privateLabel = mcDevice.descriptor.privateLabel.toPrivateLabel(),
        distributor = mcDevice.descriptor.distributor.toDistributor(),
        fittingType = mcDevice.descriptor.fittingType.toFittingType(),
        productId = ProductId(mcDevice.descriptor.productId),
        serialNumber = mcDevice.descriptor.serialNumber,
        side = mcDevice.descriptor.fittingSide.toSide(),
        logger = logger,
        handler = handler,
    ) {
        // This runs after the delegated constructor finishes, so the context id was computed while
        // mcDevice was still null, from the converted values passed in.
        this.mcDevice = mcDevice
    }

    constructor(
        binauralGroupId: UInt?,
        bluetoothName: String,
        hearingSystemType: HearingSystemType,
        crosIdentification: CrosIdentification,
        mainBrand: MainBrand,
        privateLabel: PrivateLabel,
        distributor: Distributor,
        fittingType: FittingType,
        productId: ProductId,
        serialNumber: String,
        side: Side,
        logger: Logger,
        handler: Handler,
    ) {
        // The hash below reads _binauralGroupId, _hearingSystemType, _distributor and
        // _privateLabel, so these assignments have to come before it.
        _binauralGroupId = binauralGroupId
        _bluetoothName = bluetoothName
        _hearingSystemType = hearingSystemType
        // Wrapped once here. update later assigns new values into this same instance instead of
        // replacing it.
        _crosIdentification = Observable(crosIdentification, handler, logger)
        _mainBrand = mainBrand
        _privateLabel = privateLabel
        _distributor = distributor
        _fittingType = fittingType
        _productId = productId
        _serialNumber = serialNumber
        _side = side
        _logger = logger
        _handler = handler

        // Name-based UUID derived from a SHA-1 over the identifying device properties
        _contextId =
            Observable(
                Uuid5Generator.generate(
                    name =
                        sha1Of(
                            serialNumber,
                            _binauralGroupId,
                            side,
                            _hearingSystemType,
                            fittingType,
                            productId.toString(),
                            _distributor,
                            _privateLabel,
                        ),
                ),
                handler = handler,
                logger = logger,
            )
    }

    /**
     * Only serial numbers are compared. A stored device and a connected one that report the same
     * serial are equal even if all other properties differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is PairedDevice && serialNumber == other.serialNumber
    }

    // The getters prefer the values of the connected device and fall back to the stored ones
    override val binauralGroupId: UInt?
        get() = mcDevice?.let { generateBinauralGroupId(it) } ?: _binauralGroupId

    /**
     * The stored name is never refreshed by update. It is shown only for a device built from
     * stored values that has not been updated yet.
     */
    override val bluetoothName: String
        get() = mcDevice?.bluetoothName ?: _bluetoothName

    /**
     * The getter does not recompute anything. The id reflects the properties at construction or at
     * the last update, not later changes inside the attached core device.
     */
    val contextId: Observable<UUID>
        get() = _contextId

    override val crosIdentification: Observable<CrosIdentification>
        get() = _crosIdentification

    override val distributor: Distributor
        get() = mcDevice?.descriptor?.distributor?.toDistributor() ?: _distributor

    override val fittingType: FittingType
        get() = mcDevice?.descriptor?.fittingType?.toFittingType() ?: _fittingType

    /**
     * The descriptor is passed along with its own hearing system type, so the conversion can
     * depend on other descriptor fields.
     */
    override val hearingSystemType: HearingSystemType
        get() = mcDevice?.let { it.descriptor.hearingSystemType.toHearingSystemType(it.descriptor) } ?: _hearingSystemType

    override val mainBrand: MainBrand
        get() = mcDevice?.descriptor?.mainBrand?.toMainBrand() ?: _mainBrand

    override val privateLabel: PrivateLabel
        get() = mcDevice?.descriptor?.privateLabel?.toPrivateLabel() ?: _privateLabel

    override val productId: ProductId
        get() = mcDevice?.let { ProductId(it.descriptor.productId) } ?: _productId

    override val serialNumber: String
        get() = mcDevice?.descriptor?.serialNumber ?: _serialNumber

    override val side: Side
        get() = mcDevice?.descriptor?.fittingSide?.toSide() ?: _side

    /**
     * This hashes the same serialNumber getter that equals compares, keeping equal devices in the
     * same bucket. If an attached core device starts reporting another serial, the hash changes
     * too.
     */
    override fun hashCode(): Int {
        return serialNumber.hashCode()
    }

    /**
     * The core device is attached first, so the getters switch to it at once. The lines that
     * follow keep the fallbacks in step with its descriptor.
     */
    fun update(mcDevice: com.galvemex.mobilecore.Device) {
        this.mcDevice = mcDevice
        _binauralGroupId = mcDevice.descriptor.binauralGroupId?.toUInt()
        _hearingSystemType = mcDevice.descriptor.hearingSystemType.toHearingSystemType(mcDevice.descriptor)
        _mainBrand = mcDevice.descriptor.mainBrand.toMainBrand()
        _privateLabel = mcDevice.descriptor.privateLabel.toPrivateLabel()
        _distributor = mcDevice.descriptor.distributor.toDistributor()
        _fittingType = mcDevice.descriptor.fittingType.toFittingType()
        _productId = ProductId(mcDevice.descriptor.productId)
        _side = mcDevice.descriptor.fittingSide.toSide()
        // Both observables keep their identity. Only their values are replaced, and the context id
        // is hashed from the new descriptor.
        _crosIdentification.value = mcDevice.descriptor.crosIdentification.toCrosIdentification()
        _contextId.value =
            Uuid5Generator.generate(
                name = sha1Of(mcDevice),
            )
    }

    companion object {
        /**
         * Passes the same eight properties, in the same order, as the value constructor. An
         * unchanged device therefore yields the same hash and the same context id.
         */
        private fun sha1Of(mcDevice: com.galvemex.mobilecore.Device): String {
            return sha1Of(
                mcDevice.descriptor.serialNumber,
                generateBinauralGroupId(mcDevice),
                mcDevice.descriptor.fittingSide.toSide(),
                mcDevice.descriptor.hearingSystemType.toHearingSystemType(mcDevice.descriptor),
                mcDevice.descriptor.fittingType.toFittingType(),
                ProductId(mcDevice.descriptor.productId).toString(),
                mcDevice.descriptor.distributor.toDistributor(),
                mcDevice.descriptor.privateLabel.toPrivateLabel(),
            )
        }

        private fun sha1Of(
            serialNumber: String,
            binauralGroupId: UInt?,
            side: Side,
            hearingSystemType: HearingSystemType,
            fittingType: FittingType,
            productId: String,
            distributor: Distributor,
            privateLabel: PrivateLabel,
        ): String {
            // The hash input is the text form of ContextInfo. Any change in how it renders as a
            // string changes every derived context id.
            val contextInfo =
                ContextInfo(
                    serialNumber = serialNumber,
                    binauralGroupId = binauralGroupId,
                    side = side,
                    hearingSystemType = hearingSystemType,
                    fittingType = fittingType,
                    productId = productId,
                    distributor = distributor,
                    privateLabel = privateLabel,
                )
            // SHA-1 gives 20 bytes, which become a 40-character hex string. toByteArray encodes
            // the text as UTF-8.
            val digest = MessageDigest.getInstance("SHA-1")
            val hash = digest.digest(contextInfo.toString().toByteArray())
            return hash.toHexString()
        }
    }
}

/**
 * For a Byte, "%02x" prints the unsigned two-digit value, so -1 becomes "ff" and 10 becomes "0a".
 */
private fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }
