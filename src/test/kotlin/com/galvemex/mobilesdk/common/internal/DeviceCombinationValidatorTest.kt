/*
 * Checks which device sets the validator rejects, and with which reason. The validator is wired to
 * a storage whose serializer maps every device and every stored string to null. Each test builds
 * PairedDevice values that differ only in serial and side, and passes a set to validate through
 * reasonOf. It then inspects the InvalidArgumentReason carried by the SMException that validate
 * throws.
 */
package com.galvemex.mobilesdk.common.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceSerializer
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device set rules every SDK service is created under. */
@RunWith(RobolectricTestRunner::class)
class DeviceCombinationValidatorTest {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Discards every message and data record, so validation in these tests writes no log output.
     */
    private val logger = object : Logger {
        override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
    private val storage = PairedDeviceStorage(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("validator-test", Context.MODE_PRIVATE),
        object : PairedDeviceSerializer {
            // Both directions return null, so nothing written or read through this serializer
            // becomes a PairedDevice; the last test relies on its devices not counting as paired.
            override fun serialize(device: PairedDevice): String? = null
            override fun deserialize(data: String): PairedDevice? = null
        },
        logger, handler,
    )
    /**
     * The validator and the storage share the silent logger, and the storage posts on the main
     * looper's handler.
     */
    private val validator = DeviceCombinationValidatorImpl(logger, storage)

    /**
     * Every argument except serial and side is fixed, and the name is built from the serial:
     * serial "1" gives "HD 1".
     */
    private fun device(serial: String, side: Side) = PairedDevice(
        7u, "HD $serial", HearingSystemType.BINAURAL, CrosIdentification.NO_CROS, MainBrand.UNDEFINED,
        PrivateLabel.NO, Distributor.NONE, FittingType.CUSTOMER, ProductId("HW1;1.2.3.4"), serial, side, logger, handler,
    )

    /**
     * Returns the reason of the SMException that validate throws. An error other than
     * SMError.InvalidArgument fails the test with a ClassCastException at the cast, and an
     * accepted set fails through fail.
     */
    private fun reasonOf(devices: Set<PairedDevice>): InvalidArgumentReason {
        try {
            validator.validate<DeviceService>(devices, "TestService")
        } catch (e: SMException) {
            return (e.error as SMError.InvalidArgument).reason
        }
        fail("validate accepted $devices")
        // JUnit's fail is a Java void method, so Kotlin cannot see that it never returns; this
        // throw satisfies the return type and is not reached.
        throw AssertionError()
    }

    @Test
    fun `an empty set is rejected as having no device`() {
        // With no devices at all, the reason is NoDevice, wrapped in InvalidDeviceSet.
        val reason = reasonOf(emptySet())
        assertTrue(reason is InvalidArgumentReason.InvalidDeviceSet && reason.reason is InvalidDeviceSetReason.NoDevice)
    }

    @Test
    fun `three devices are too many`() {
        // Two of the three devices are on the left, yet the expected reason is TooManyDevices, so
        // the count is what is reported for this set.
        val reason = reasonOf(setOf(device("1", Side.LEFT), device("2", Side.RIGHT), device("3", Side.LEFT)))
        assertTrue(reason is InvalidArgumentReason.InvalidDeviceSet && reason.reason is InvalidDeviceSetReason.TooManyDevices)
    }

    @Test
    fun `a device that is not paired is rejected before the group check`() {
        // A left and right pair has a valid shape, but neither device is known to the storage, so
        // the expected reason is DeviceNotPaired rather than any InvalidDeviceSet reason.
        assertTrue(reasonOf(setOf(device("1", Side.LEFT), device("2", Side.RIGHT))) is InvalidArgumentReason.DeviceNotPaired)
    }
}
