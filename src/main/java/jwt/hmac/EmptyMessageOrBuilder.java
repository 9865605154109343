/*
 * Declares an interface that adds nothing to MessageLiteOrBuilder.
 */
package jwt.hmac;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface EmptyMessageOrBuilder extends
        MessageLiteOrBuilder {
}
