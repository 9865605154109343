/*
 * Holds a key record as a protobuf-lite message and converts it to and from wire form. The record
 * has three fields: an int version, a nested JwtHmacParams and raw key bytes. Callers get
 * instances from the static parseFrom and parseDelimitedFrom overloads, or by filling a
 * JwtHmacKeyBuilder. Each of the builder's setters calls Q3 and then changes the builder's own
 * instance. The runtime learns the field layout, default instance and parser through
 * dynamicMethod. A single DEFAULT_INSTANCE, created in the static block, is the prototype behind
 * parsing, builders and the parser, and class initialization makes it exist before any of these
 * can run.
 */
package jwt.hmac;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

/**
 * The message's own setters are public and write fields in place without any locking, so whoever
 * holds an instance can change it.
 */
public final class JwtHmacKey extends
        GeneratedMessageLite<JwtHmacKey, JwtHmacKey.JwtHmacKeyBuilder> implements
        JwtHmacKeyLiteOrBuilder {

        /**
         * Use JwtHmacKey.newBuilder() to construct.
         */
        public JwtHmacKey() {
        }

    /**
     * Wire field numbers run 1 to 3 for version, params and keyValue, and BUILD_MESSAGE_INFO lists
     * the field names in that same order.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts at 0, the same value clearVersion writes, so a new key and a cleared one read alike.
     */
    private int version_;

        /**
         * Version of this key.
         *
         * @return The version.
         */
        @Override
        public int getVersion() {
                return version_;
        }

        /**
         * Version of this key.
         *
         * @param value The version to set.
         */
        public final void setVersion(int value) {

                // Any int is stored as given, zero and negatives included; no range is checked
                // here.
                version_ = value;
        }

        /**
         * Version of this key.
         */
        public final void clearVersion() {

                version_ = 0;
        }

    /**
     * params_ stays null until it is set or merged, and that null is the only thing hasParams
     * looks at.
     */
    public static final int PARAMS_FIELD_NUMBER = 2;
    private JwtHmacParams params_;

        @Override
        public boolean hasParams() {
                // Example: after setParams(JwtHmacParams.getDefaultInstance()) this returns true,
                // because only null counts as unset.
                return params_ != null;
        }

        /**
         * @return The params.
         */
        @Override
        public JwtHmacParams getParams() {
                // When unset, this hands back JwtHmacParams.getDefaultInstance() instead of null,
                // so only hasParams tells an unset field from a default-valued one.
                return params_ == null ? JwtHmacParams.getDefaultInstance() : params_;
        }

        /**
         * @param value The params to set.
         */
        public final void setParams(
                JwtHmacParams value) {
                // Calling getClass() on a null argument throws NullPointerException before params_
                // is touched, so the field keeps its old value.
                value.getClass();
                params_ = value;
        }

        /**
         * Merges the given params into the current ones, or takes them as they are when none are set.
         */
        @SuppressWarnings("ReferenceEquality")
        public final void mergeParams(JwtHmacParams value) {
                value.getClass();
                // The check compares references: when params_ is null or is that very default
                // object, there is nothing to combine with. Any other message is combined through
                // a builder.
                if (params_ != null && params_ != JwtHmacParams.getDefaultInstance()) {
                        // A builder is seeded with the current params_, value is passed through
                        // V3, and the result of z0 replaces params_; the old object is not edited.
                        params_ =
                                JwtHmacParams.newBuilder(params_).V3(value).z0();
                } else {
                        // Example: a key with no params ends up holding value itself, the same
                        // reference the caller passed in.
                        params_ = value;
                }
        }

        public final void clearParams() {
                // Writing null, not the default instance, makes hasParams false again and makes
                // getParams fall back to the default.
                params_ = null;
        }

    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Starts as ByteString.EMPTY, so getKeyValue has a value to return even on a key that was
     * never filled.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ =
            com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

        /**
         * Key value.
         *
         * @return The keyValue.
         */
        @Override
        public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
                return keyValue_;
        }

        /**
         * Key value.
         *
         * @param value The keyValue to set.
         */
        public final void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
                // A null argument throws NullPointerException through getClass(), and keyValue_
                // stays as it was.
                value.getClass();

                keyValue_ = value;
        }

        /**
         * Key value.
         */
        public final void clearKeyValue() {

                // The value is copied from the default instance rather than naming
                // ByteString.EMPTY, so a cleared key holds whatever the shared default holds.
                keyValue_ = getDefaultInstance().getKeyValue();
        }

        /**
         * Each parse overload passes DEFAULT_INSTANCE as the prototype, which tells the runtime to
         * build a JwtHmacKey; the byte-based ones report malformed input as
         * InvalidProtocolBufferException.
         */
        public static JwtHmacKey parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }

        /**
         * The registry overloads pass extensionRegistry straight through; this class does nothing
         * with extensions itself.
         */
        public static JwtHmacKey parseFrom(
                java.nio.ByteBuffer data,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static JwtHmacKey parseFrom(
                com.google.crypto.tink.shaded.protobuf.ByteString data)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }

        public static JwtHmacKey parseFrom(
                com.google.crypto.tink.shaded.protobuf.ByteString data,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static JwtHmacKey parseFrom(byte[] data)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }

        public static JwtHmacKey parseFrom(
                byte[] data,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream variants go through f4, g4, Z3, a4, d4 and e4. They
         * declare the broader IOException because reading the stream itself can fail.
         */
        public static JwtHmacKey parseFrom(java.io.InputStream input)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.f4(
                        DEFAULT_INSTANCE, input);
        }

        public static JwtHmacKey parseFrom(
                java.io.InputStream input,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.g4(
                        DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static JwtHmacKey parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Z3(
                        DEFAULT_INSTANCE, input);
        }

        public static JwtHmacKey parseDelimitedFrom(
                java.io.InputStream input,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.a4(
                        DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static JwtHmacKey parseFrom(
                com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.d4(
                        DEFAULT_INSTANCE, input);
        }

        public static JwtHmacKey parseFrom(
                com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.e4(
                        DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from DEFAULT_INSTANCE via s2, and the result is cast to JwtHmacKeyBuilder.
         */
        public static JwtHmacKeyBuilder newBuilder() {
                return (JwtHmacKeyBuilder) DEFAULT_INSTANCE.s2();
        }

        /**
         * createBuilder(prototype) seeds the builder with prototype's field values, so the copy
         * can be edited while prototype keeps its own.
         */
        public static JwtHmacKeyBuilder newBuilder(JwtHmacKey prototype) {
                return (JwtHmacKeyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Every setter, clearer and mergeParams here calls Q3 first, then changes instance, then
         * returns this. Getters read instance directly with no Q3 call, and a new field's methods
         * follow the same order.
         */
        public static final class JwtHmacKeyBuilder extends
                com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                        JwtHmacKey, JwtHmacKeyBuilder> implements
                JwtHmacKeyLiteOrBuilder {
                /**
                 * Seeded with DEFAULT_INSTANCE, so an untouched builder reads version 0, no params
                 * and the initial key bytes.
                 */
                public JwtHmacKeyBuilder() {
                        super(DEFAULT_INSTANCE);
                }


                /**
                 * Version of this key.
                 *
                 * @return The version.
                 */
                @Override
                public int getVersion() {
                        return instance.getVersion();
                }

                /**
                 * Version of this key.
                 *
                 * @param value The version to set.
                 * @return This builder for chaining.
                 */
                public JwtHmacKeyBuilder setVersion(int value) {
                        Q3();
                        instance.setVersion(value);
                        return this;
                }

                /**
                 * Version of this key.
                 *
                 * @return This builder for chaining.
                 */
                public JwtHmacKeyBuilder clearVersion() {
                        Q3();
                        instance.clearVersion();
                        return this;
                }

                @Override
                public boolean hasParams() {
                        return instance.hasParams();
                }

                /**
                 * @return The params.
                 */
                @Override
                public JwtHmacParams getParams() {
                        return instance.getParams();
                }

                public JwtHmacKeyBuilder setParams(JwtHmacParams value) {
                        Q3();
                        instance.setParams(value);
                        return this;
                }

                public JwtHmacKeyBuilder setParams(
                        JwtHmacParams.Builder builderForValue) {
                        Q3();
                        // Whatever builderForValue.c() returns goes to setParams, so a null result
                        // throws NullPointerException there.
                        instance.setParams(builderForValue.c());
                        return this;
                }

                public JwtHmacKeyBuilder mergeParams(JwtHmacParams value) {
                        Q3();
                        // Behaves as JwtHmacKey.mergeParams does, including taking value as is
                        // when the builder has no params yet.
                        instance.mergeParams(value);
                        return this;
                }

                public JwtHmacKeyBuilder clearParams() {
                        Q3();
                        instance.clearParams();
                        return this;
                }

                /**
                 * Key value.
                 *
                 * @return The keyValue.
                 */
                @Override
                public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
                        return instance.getKeyValue();
                }

                /**
                 * Key value.
                 *
                 * @param value The keyValue to set.
                 * @return This builder for chaining.
                 */
                public JwtHmacKeyBuilder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
                        Q3();
                        instance.setKeyValue(value);
                        return this;
                }

                /**
                 * Key value.
                 *
                 * @return This builder for chaining.
                 */
                public JwtHmacKeyBuilder clearKeyValue() {
                        Q3();
                        instance.clearKeyValue();
                        return this;
                }
        }

        /**
         * The protobuf-lite runtime calls this to get new instances, builders, schema data, the
         * default instance and the parser.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
                switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                                return new JwtHmacKey();
                        }
                        case NEW_BUILDER: {
                                return new JwtHmacKeyBuilder();
                        }
                        case BUILD_MESSAGE_INFO: {
                                // These strings name the Java fields above, in field-number order,
                                // so renaming a field means changing its string here too.
                                Object[] objects = new Object[] {
                                        "version_",
                                        "params_",
                                        "keyValue_",
                                };
                                String info = "";
                                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case GET_DEFAULT_INSTANCE: {
                                return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                                // Lazily created once, with double-checked locking.
                                Parser<JwtHmacKey> parser = PARSER;
                                if (parser == null) {
                                        synchronized (JwtHmacKey.class) {
                                                parser = PARSER;
                                                if (parser == null) {
                                                        PARSER =
                                                                parser =
                                                                        new DefaultInstanceBasedParser<JwtHmacKey>(
                                                                                DEFAULT_INSTANCE);
                                                }
                                        }
                                }
                                return parser;
                        }
                        case GET_MEMOIZED_IS_INITIALIZED: {
                                // The flag is fixed: GET always answers 1 and SET stores nothing,
                                // so every instance counts as initialized.
                                return (byte) 1;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                                return null;
                        }
                }
                // Reached only by a MethodToInvoke value that none of the cases above matches.
                throw new UnsupportedOperationException();
        }


        private static final JwtHmacKey DEFAULT_INSTANCE;

        static {
                JwtHmacKey defaultInstance = new JwtHmacKey();
                DEFAULT_INSTANCE = defaultInstance;
                // Registering under JwtHmacKey.class lets the runtime find this default instance
                // from the class alone.
                GeneratedMessageLite.registerDefaultInstance(JwtHmacKey.class, defaultInstance);
        }

        public static JwtHmacKey getDefaultInstance() {
                // Returns the shared object itself, the same one that seeds parsing and builders,
                // not a copy.
                return DEFAULT_INSTANCE;
        }

        public static Parser<JwtHmacKey> parser() {
                // getParserForType reaches the GET_PARSER case of dynamicMethod, so repeated calls
                // get the one cached PARSER.
                return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * volatile ensures the unlocked first read in GET_PARSER sees either null or a fully built
         * parser.
         */
        private static volatile Parser<JwtHmacKey> PARSER;
}
