/*
 * Offers an extension-registration hook that leaves the given registry unchanged.
 */
package jwt.hmac;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
        // No extensions to register.
    }
}
