/*
 * Declares read-only accessors for a key's custom kid and whether it is present, its key bytes and
 * version, and its algorithm both as JwtHmacAlgorithm and as an int.
 */
package jwt.hmac;

import com.google.crypto.tink.proto.JwtHmacAlgorithm;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface JwtHmacKeyOrBuilder extends
        MessageLiteOrBuilder {

        JwtHmacKeyProto.CustomKid getCustomKid();

        boolean hasCustomKid();

        /**
         * @return The keyValue.
         */
        ByteString getKeyValue();

        JwtHmacAlgorithm getAlgorithm();

        int getVersion();

        int getAlgorithmValue();
}
