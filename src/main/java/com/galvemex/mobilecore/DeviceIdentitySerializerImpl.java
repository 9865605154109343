/*
 * Converts a DeviceIdentityImpl to and from a JSON object that holds a format version and the
 * address. serialize writes serialVersion "1.0" plus the address, and deserialize accepts only
 * that version and rebuilds a DeviceIdentityImpl, so a round trip keeps the address. Failures
 * surface as unchecked exceptions.
 */
package com.galvemex.mobilecore;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdentitySerializerImpl implements DeviceIdentitySerializer {

    private static final String serialVersion = "1.0";
    private static final String TAG = "DeviceIdentitySerialize";

    @Override
    public DeviceIdentity deserialize(String serializedString) {

        try {
            JSONObject json = new JSONObject(serializedString);
            String serialVersionValue = (String)json.get("serialVersion");

            // Any other version, such as "2.0", is rejected rather than parsed and raises a
            // RuntimeException.
            if (serialVersionValue.equals(serialVersion)) {
                String addressValue = (String)json.get("address");
                DeviceIdentity deserializedBaseDeviceIdentity = new DeviceIdentityImpl(addressValue);
                return deserializedBaseDeviceIdentity;
            } else {
                throw new RuntimeException("Not supported serialization format.");
            }

        } catch (JSONException ex) {
            // Malformed JSON or a missing key ends up here, wrapped together with the original
            // cause.
            throw new RuntimeException("Could not deserialize DeviceIdentity", ex);
        }
    }

    @Override
    public String serialize(DeviceIdentity deviceIdentity) {

        // Only DeviceIdentityImpl exposes an address to write; any other implementation is
        // refused, and its class name is included in the message.
        if (!(deviceIdentity instanceof DeviceIdentityImpl)) {
            throw new IllegalArgumentException("Expected an instance of type 'DeviceIdentityImpl'. Found '" + deviceIdentity.getClass().getSimpleName() + "'");
        }

        DeviceIdentityImpl baseDeviceIdentity = (DeviceIdentityImpl)deviceIdentity;
        JSONObject json = new JSONObject();

        try {
            json.put("serialVersion", serialVersion);
            json.put("address", baseDeviceIdentity.getAddress());
        } catch (JSONException ex) {
            throw new RuntimeException("Could not serialize DeviceIdentity", ex);
        }

        return json.toString();
    }
}
