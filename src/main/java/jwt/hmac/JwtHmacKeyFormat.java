/*
 * Holds the settings for a key still to be created, an int key size and an int version, as a
 * protobuf-lite message and converts it to and from wire form. Messages come from the static parse
 * overloads, or from a JwtHmacKeyFormatBuilder whose setters call Q3 and then change the builder's
 * own instance. dynamicMethod gives the runtime the field layout, new instances, builders, the
 * default instance, and a parser that is created once on first request. DEFAULT_INSTANCE, set in
 * the static block, is the prototype behind all of these.
 */
package jwt.hmac;

import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

/**
 * The message's setters are public and write fields in place without locking, so any holder of an
 * instance can change it.
 */
public final class JwtHmacKeyFormat extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                JwtHmacKeyFormat, JwtHmacKeyFormat.JwtHmacKeyFormatBuilder> implements
        JwtHmacKeyFormatOrBuilder {
        /**
         * Use JwtHmacKeyFormat.newBuilder() to construct.
         */
        public JwtHmacKeyFormat() {
        }

    /**
     * version is field 2 although it is declared first; the field number, not the declaration
     * order, decides where it sits on the wire.
     */
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Starts at 0, the same value clearVersion writes.
     */
    private int version_;
    /**
     * Version of the key to be created.
     *
     * @return The version.
     */
    @Override
    public int getVersion() {
        return version_;
    }
    /**
     * Version of the key to be created.
     *
     * @param value The version to set.
     */
    public final void setVersion(int value) {
        
        // Any int is kept as given; nothing here checks the version.
        version_ = value;
    }
    /**
     * Version of the key to be created.
     */
    public final void clearVersion() {
        
        version_ = 0;
    }

    /**
     * keySize is field 1, so its name comes first in BUILD_MESSAGE_INFO.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    /**
     * Starts at 0, and clearKeySize also writes 0, so a cleared format and a new one report the
     * same size.
     */
    private int keySize_;
    /**
     * Key size.
     *
     * @return The keySize.
     */
    @Override
    public int getKeySize() {
        return keySize_;
    }
    /**
     * Key size.
     *
     * @param value The keySize to set.
     */
    public final void setKeySize(int value) {
        
        // Stored without a range check: zero or negative sizes are kept exactly as given.
        keySize_ = value;
    }
    /**
     * Key size.
     */
    public final void clearKeySize() {
        
        keySize_ = 0;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as the prototype so the runtime builds a
     * JwtHmacKeyFormat; malformed bytes raise InvalidProtocolBufferException.
     */
    public static JwtHmacKeyFormat parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    /**
     * The registry variants hand extensionRegistry through unchanged.
     */
    public static JwtHmacKeyFormat parseFrom(
            java.nio.ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JwtHmacKeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static JwtHmacKeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JwtHmacKeyFormat parseFrom(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static JwtHmacKeyFormat parseFrom(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream variants go through f4, g4, Z3, a4, d4 and e4 and
     * declare IOException, because reading a stream can fail apart from parsing.
     */
    public static JwtHmacKeyFormat parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.f4(
                DEFAULT_INSTANCE, input);
    }
    public static JwtHmacKeyFormat parseFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.g4(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JwtHmacKeyFormat parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Z3(
                DEFAULT_INSTANCE, input);
    }
    public static JwtHmacKeyFormat parseDelimitedFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.a4(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JwtHmacKeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.d4(
                DEFAULT_INSTANCE, input);
    }
    public static JwtHmacKeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.e4(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE through s2 and casts the result to JwtHmacKeyFormatBuilder.
     */
    public static JwtHmacKeyFormatBuilder newBuilder() {
        return (JwtHmacKeyFormatBuilder) DEFAULT_INSTANCE.s2();
    }
    public static JwtHmacKeyFormatBuilder newBuilder(JwtHmacKeyFormat prototype) {
        // createBuilder(prototype) seeds the builder with prototype's values, so edits to the
        // builder leave prototype as it was.
        return (JwtHmacKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Setters and clearers call Q3 before changing instance and return this for chaining; getters
     * read instance with no Q3 call.
     */
    public static final class JwtHmacKeyFormatBuilder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    JwtHmacKeyFormat, JwtHmacKeyFormatBuilder> implements
            JwtHmacKeyFormatOrBuilder {
        /**
         * Seeded with DEFAULT_INSTANCE, so a fresh builder reads keySize 0 and version 0.
         */
        public JwtHmacKeyFormatBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Version of the key to be created.
         *
         * @return The version.
         */
        @Override
        public int getVersion() {
            return instance.getVersion();
        }
        /**
         * Version of the key to be created.
         *
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public JwtHmacKeyFormatBuilder setVersion(int value) {
            Q3();
            instance.setVersion(value);
            return this;
        }
        /**
         * Version of the key to be created.
         *
         * @return This builder for chaining.
         */
        public JwtHmacKeyFormatBuilder clearVersion() {
            Q3();
            instance.clearVersion();
            return this;
        }

        /**
         * Key size.
         *
         * @return The keySize.
         */
        @Override
        public int getKeySize() {
            return instance.getKeySize();
        }
        /**
         * Key size.
         *
         * @param value The keySize to set.
         * @return This builder for chaining.
         */
        public JwtHmacKeyFormatBuilder setKeySize(int value) {
            // Example: newBuilder().setKeySize(32) leaves keySize 32 on the builder's instance,
            // and the same call with -1 would store -1 just as readily.
            Q3();
            instance.setKeySize(value);
            return this;
        }
        /**
         * Key size.
         *
         * @return This builder for chaining.
         */
        public JwtHmacKeyFormatBuilder clearKeySize() {
            Q3();
            instance.clearKeySize();
            return this;
        }
    }
    /**
     * Answers the protobuf-lite runtime's requests for instances, builders, schema data, the
     * default instance and the parser.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JwtHmacKeyFormat();
            }
            case NEW_BUILDER: {
                return new JwtHmacKeyFormatBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names are listed by field number, keySize_ (1) before version_ (2), which is the
                // reverse of declaration order. Each string must match a Java field name above.
                Object[] objects = new Object[] {
                        "keySize_",
                        "version_",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created once, with double-checked locking.
                com.google.crypto.tink.shaded.protobuf.Parser<JwtHmacKeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (JwtHmacKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<JwtHmacKeyFormat>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The answer is fixed: instances always count as initialized, and the SET case
                // stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only by a MethodToInvoke value that no case above matches.
        throw new UnsupportedOperationException();
    }


    private static final JwtHmacKeyFormat DEFAULT_INSTANCE;
    static {
        JwtHmacKeyFormat defaultInstance = new JwtHmacKeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default under the class lets the runtime find it from
        // JwtHmacKeyFormat.class alone.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                JwtHmacKeyFormat.class, defaultInstance);
    }

    public static JwtHmacKeyFormat getDefaultInstance() {
        // Returns the shared instance itself, not a copy.
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser<JwtHmacKeyFormat> parser() {
        // getParserForType goes through the GET_PARSER case above, so repeated calls get the same
        // cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * volatile ensures the unlocked first read in GET_PARSER sees either null or a fully built
     * parser.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<JwtHmacKeyFormat> PARSER;
}
