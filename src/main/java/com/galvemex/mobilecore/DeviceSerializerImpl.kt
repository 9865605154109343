/*
 * Stores a paired device as one flat JSON object holding its handle, Bluetooth name and each
 * descriptor field, and reads such an object back into a device. Enum fields are stored by their
 * integer value, except the fitting side, which is stored by its name. Nullable fields are written
 * as JSON null so that deserialize can tell them apart with isNull. Deserialize builds the
 * descriptor first and then gets the device from the device repository by serial number.
 */
package com.galvemex.mobilecore

import org.json.JSONException
import org.json.JSONObject

/** Stores a paired device as JSON: its handle, Bluetooth name and descriptor. */
internal class DeviceSerializerImpl(private val mobileCoreController: MobileCoreController) : DeviceSerializer {

    /**
     * A version field of 1 is written, but deserialize never reads it.
     */
    override fun serialize(device: Device): String {
        val d = device.descriptor
        return JSONObject()
            .put(VERSION, 1)
            .put(HANDLE, device.pairedDeviceHandle)
            .put(NAME, device.bluetoothName)
            .put("fittingSide", d.fittingSide.name)
            .put("fittingType", d.fittingType.value)
            .put("mainBrand", d.mainBrand.value)
            .put("distributor", d.distributor.value)
            .put("privateLabel", d.privateLabel.value)
            .put("hearingSystemType", d.hearingSystemType.value)
            .put("updateState", d.updateState.value)
            .put("productId", d.productId)
            .put("binauralGroupId", d.binauralGroupId ?: JSONObject.NULL)
            .put("baseProductId", d.baseProductId ?: JSONObject.NULL)
            .put("serialNumber", d.serialNumber)
            .put("contraSerialNumber", d.contraSerialNumber ?: JSONObject.NULL)
            .put("samMajorVersion", d.samMajorVersion)
            .put("samMinorVersion", d.samMinorVersion)
            .put("deviceOptions", d.deviceOptions)
            .put("deviceLabel", d.deviceLabel)
            .put("crosIdentification", d.crosIdentification.value)
            .toString()
    }

    /**
     * Malformed text, a missing key or a value of the wrong type throws JSONException, and an
     * unknown fitting side name makes HDSide.valueOf throw IllegalArgumentException; both cases
     * are logged and return null. Unknown integers for the other enums do not fail: each from maps
     * them to the enum's first entry, so a stored mainBrand of 42 comes back as Undefined.
     */
    override fun deserialize(data: String): Device? = try {
        val o = JSONObject(data)
        val descriptor = DeviceDescriptorImpl(
            HDSide.valueOf(o.getString("fittingSide")),
            DeviceFittingType.from(o.getInt("fittingType")),
            DeviceMainBrand.from(o.getInt("mainBrand")),
            DeviceDistributor.from(o.getInt("distributor")),
            DevicePrivateLabel.from(o.getInt("privateLabel")),
            DeviceHearingSystemType.from(o.getInt("hearingSystemType")),
            DeviceUpdateState.from(o.getInt("updateState")),
            o.getString("productId"),
            if (o.isNull("binauralGroupId")) null else o.getInt("binauralGroupId"),
            if (o.isNull("baseProductId")) null else o.getString("baseProductId"),
            o.getString("serialNumber"),
            if (o.isNull("contraSerialNumber")) null else o.getString("contraSerialNumber"),
            o.getInt("samMajorVersion"),
            o.getInt("samMinorVersion"),
            o.getInt("deviceOptions"),
            o.getString("deviceLabel"),
            DeviceCrosIdentification.from(o.getInt("crosIdentification")),
        )
        // Because the lookup is by serial number, restoring a device that is already in memory
        // updates that instance with the stored handle and name rather than creating a second one.
        mobileCoreController.deviceRepository.getDevice(o.getString(HANDLE), o.getString(NAME), descriptor)
    } catch (e: JSONException) {
        mobileCoreController.logService.error(TAG, "deserialize failed: ${e.message}")
        null
    } catch (e: IllegalArgumentException) {
        mobileCoreController.logService.error(TAG, "deserialize failed: ${e.message}")
        null
    }

    companion object {
        private const val TAG = "DeviceSerializer"
        private const val VERSION = "version"
        private const val HANDLE = "pairedDeviceHandle"
        private const val NAME = "bluetoothName"
    }
}
