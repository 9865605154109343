/*
 * Adapts a core-layer discovered device into the SDK's Device model. The internal constructor
 * reads the core object's descriptor and converts each field with the internal mapping functions.
 * It then hands the results to the private primary constructor and keeps the core object in
 * mcDevice. Because mcDevice is declared in the class body, it takes no part in the generated
 * equals, hashCode or toString, and any copy() result has mcDevice left null.
 */
package com.galvemex.mobilesdk.services.discovery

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
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId

/**
 * Device that is available for pairing.
 *
 * A [DiscoveredDevice] describes a hearing system that could be paired and controlled by the
 * application.
 */
public data class DiscoveredDevice private constructor(
    override val binauralGroupId: UInt?,

    override val bluetoothName: String,

    override val hearingSystemType: HearingSystemType,

    override val crosIdentification: Observable<CrosIdentification>,

    override val mainBrand: MainBrand,

    override val privateLabel: PrivateLabel,

    override val distributor: Distributor,

    override val fittingType: FittingType,

    override val productId: ProductId,

    override val serialNumber: String,

    override val side: Side,

    val logger: Logger,

    val handler: Handler
) : Device {
    /**
     * Cros identification is wrapped in an Observable bound to the same handler and logger that
     * are stored on the device. The side comes from the descriptor's fitting side. The group id
     * comes from the core device itself and may be null.
     */
    internal constructor(
        mcDiscoveredDevice: com.galvemex.mobilecore.DiscoveredDevice,
        logger: Logger,
        handler: Handler
    ) : this(
        mcDiscoveredDevice.generateBinauralGroupId(),
        mcDiscoveredDevice.bluetoothName,
        mcDiscoveredDevice.descriptor.hearingSystemType.toHearingSystemType(
            mcDiscoveredDevice.descriptor
        ),
        Observable(
            mcDiscoveredDevice.descriptor.crosIdentification.toCrosIdentification(),
            handler,
            logger
        ),
        mcDiscoveredDevice.descriptor.mainBrand.toMainBrand(),
        mcDiscoveredDevice.descriptor.privateLabel.toPrivateLabel(),
        mcDiscoveredDevice.descriptor.distributor.toDistributor(),
        mcDiscoveredDevice.descriptor.fittingType.toFittingType(),
        ProductId(mcDiscoveredDevice.descriptor.productId),
        mcDiscoveredDevice.descriptor.serialNumber,
        mcDiscoveredDevice.descriptor.fittingSide.toSide(),
        logger,
        handler
    ) {
        // The delegated call runs the primary constructor and the property initializers first,
        // which set mcDevice to null, so the core reference must be assigned here in the body
        // afterwards.
        this.mcDevice = mcDiscoveredDevice
    }

    /** Underlying service layer device object. */
    internal var mcDevice: com.galvemex.mobilecore.DiscoveredDevice? = null
        /**
         * Only this class can assign it, so a non-null value means the instance came from the
         * internal constructor rather than from copy().
         */
        private set
}
