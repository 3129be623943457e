/*
 * Holds two boolean switches, crash tracking as field 1 and ANR tracking as field 2, in an
 * immutable protobuf message with a mutable Builder for creating and merging instances. Bytes
 * become an instance through the static PARSER, whose parsePartialFrom runs the private stream
 * constructor; every parseFrom overload routes through PARSER. Builders copy their fields into a
 * new message in buildPartial. writeTo and getSerializedSize emit only the switches that are true,
 * plus any unknown fields kept from parsing. Serialized size and hash code are memoized on the
 * instance after their first use.
 */
package io.bidmachine.protobuf;

import com.explorestack.protobuf.AbstractMessage;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.Descriptors;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.MessageLite;
import com.explorestack.protobuf.b0_2;
import com.explorestack.protobuf.b3_2;
import com.explorestack.protobuf.m;
import com.explorestack.protobuf.m0_2;
import com.explorestack.protobuf.o;
import com.explorestack.protobuf.o0;
import com.explorestack.protobuf.v1_2;

import java.nio.ByteBuffer;

public final class SdkCrashSignalConfig extends
        m0_2 implements
        SdkCrashSignalConfigOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int CRASH_TRACKING_ENABLED_FIELD_NUMBER = 1;
    /**
     * Defaults to false; a message parsed from bytes that lack field 1 keeps this value.
     */
    private boolean crashTrackingEnabled_;
    public static final int ANR_TRACKING_ENABLED_FIELD_NUMBER = 2;
    private boolean anrTrackingEnabled_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means initialized and 0 means not
     * initialized; the shown code only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Reads field after field until a zero tag appears or parseUnknownField reports an end; a
     * field that appears more than once keeps the last value read.
     */
    private SdkCrashSignalConfig(
            m input,
            b0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Dereferences the registry, so a null argument fails with NullPointerException before any
        // input is read.
        extensionRegistry.getClass();
        b3_2.a_2 unknownFields =
                b3_2.b();
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.F();
                    switch (tag) {
                        // A zero tag marks the end of input.
                        case 0: {
                            done = true;
                            break;
                        }
                        // A protobuf tag is (field number << 3) | wire type, so field 1 as a
                        // varint is (1 << 3) | 0 = 8, and field 2 is (2 << 3) | 0 = 16.
                        case 8: {

                            crashTrackingEnabled_ = input.l();
                            break;
                        }
                        case 16: {

                            anrTrackingEnabled_ = input.l();
                            break;
                        }
                        default: {
                            // Any other tag is kept in unknownFields so it survives
                            // re-serialization; a false return from parseUnknownField ends the
                            // loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this half-filled message to the exception so callers can recover
                    // what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    // Other I/O errors are wrapped so callers see InvalidProtocolBufferException,
                    // again carrying the partial message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs even on failure, so the unfinished message attached above still has its unknown
            // fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return InitProto.internal_static_bidmachine_protobuf_SdkCrashSignalConfig_descriptor;
    }

    @Override
    public m0_2.f
    internalGetFieldAccessorTable() {
        m0_2.f fieldAccessorTable = InitProto.internal_static_bidmachine_protobuf_SdkCrashSignalConfig_fieldAccessorTable;
        // Passes this class and Builder to the shared accessor table before returning it; every
        // call repeats this on the same table object.
        fieldAccessorTable.c(
                SdkCrashSignalConfig.class, Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public boolean getCrashTrackingEnabled() {
        return crashTrackingEnabled_;
    }

    @Override
    public boolean getAnrTrackingEnabled() {
        return anrTrackingEnabled_;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and each later call
        // returns true from the memo.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(o output)
            throws java.io.IOException {
        // False is the default value, so a false switch writes nothing; with both switches false
        // and no unknown fields, the encoding is empty.
        if (crashTrackingEnabled_ != false) {
            output.B(1, crashTrackingEnabled_);
        }
        if (anrTrackingEnabled_ != false) {
            output.B(2, anrTrackingEnabled_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the result is cached in memoizedSize for later
        // calls.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (crashTrackingEnabled_ != false) {
            // Each true switch adds the encoded size for its field number, and unknown fields add
            // their own size on top.
            size += o
                    .c(1);
        }
        if (anrTrackingEnabled_ != false) {
            size += o
                    .c(2);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares both switches and the unknown fields; any object of another type is handed to the
     * superclass equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof io.bidmachine.protobuf.SdkCrashSignalConfig)) {
            return super.equals(obj);
        }
        io.bidmachine.protobuf.SdkCrashSignalConfig other = (io.bidmachine.protobuf.SdkCrashSignalConfig) obj;

        if (getCrashTrackingEnabled()
                != other.getCrashTrackingEnabled()) return false;
        if (getAnrTrackingEnabled()
                != other.getAnrTrackingEnabled()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet; if the mixed hash itself comes out as zero, it is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, each field number and value, and the unknown fields with fixed
        // primes, so equal messages produce equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CRASH_TRACKING_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + o0.c(
                getCrashTrackingEnabled());
        hash = (37 * hash) + ANR_TRACKING_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + o0.c(
                getAnrTrackingEnabled());
        hash = (29 * hash) + unknownFields.b.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parseFrom overloads differ only in input type and in whether an extension registry is
     * passed. Buffer, ByteString and array forms call PARSER directly, while stream forms go
     * through parseWithIOException.
     */
    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            ByteBuffer data,
            b0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            ByteString data,
            b0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            byte[] data,
            b0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return m0_2
                .parseWithIOException(PARSER, input);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            java.io.InputStream input,
            b0_2 extensionRegistry)
            throws java.io.IOException {
        return m0_2
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited forms read a length prefix before the message, so several messages can be read
     * in turn from one stream.
     */
    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return m0_2
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseDelimitedFrom(
            java.io.InputStream input,
            b0_2 extensionRegistry)
            throws java.io.IOException {
        return m0_2
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            m input)
            throws java.io.IOException {
        return m0_2
                .parseWithIOException(PARSER, input);
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig parseFrom(
            m input,
            b0_2 extensionRegistry)
            throws java.io.IOException {
        return m0_2
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Builders start from the default instance, so both switches begin as false.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(io.bidmachine.protobuf.SdkCrashSignalConfig prototype) {
        // Merging the prototype copies only its true switches and its unknown fields onto the
        // fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            m0_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message: setters and merges change its two private switches, and
     * build or buildPartial snapshot them into a new message.
     */
    public static final class Builder extends
            m0_2.b_2<
                    Builder> implements
            SdkCrashSignalConfigOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return InitProto.internal_static_bidmachine_protobuf_SdkCrashSignalConfig_descriptor;
        }

        @Override
        public m0_2.f
        internalGetFieldAccessorTable() {
            m0_2.f fieldAccessorTable = InitProto.internal_static_bidmachine_protobuf_SdkCrashSignalConfig_fieldAccessorTable;
            fieldAccessorTable.c(
                    io.bidmachine.protobuf.SdkCrashSignalConfig.class, Builder.class);
            return fieldAccessorTable;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                m0_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * There are no nested field builders to set up, so this check does nothing either way.
         */
        private void maybeForceBuilderInitialization() {
            if (m0_2.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets the base-class state first, then returns both switches to false.
            super.clear_2();
            crashTrackingEnabled_ = false;

            anrTrackingEnabled_ = false;

            return this;
        }

        /**
         * Forwards to clear, so both entry points reset the same state.
         */
        @Override
        public Builder clear_2() {
            return clear();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return InitProto.internal_static_bidmachine_protobuf_SdkCrashSignalConfig_descriptor;
        }

        @Override
        public io.bidmachine.protobuf.SdkCrashSignalConfig getDefaultInstanceForType() {
            return io.bidmachine.protobuf.SdkCrashSignalConfig.getDefaultInstance();
        }

        @Override
        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public io.bidmachine.protobuf.SdkCrashSignalConfig build() {
            io.bidmachine.protobuf.SdkCrashSignalConfig result = buildPartial();
            // A freshly built message computes isInitialized as true, so this check does not throw
            // and build returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public io.bidmachine.protobuf.SdkCrashSignalConfig buildPartial() {
            // Copies the builder's current switch values into a new message; because they are
            // booleans copied by value, later builder changes do not reach the returned message.
            io.bidmachine.protobuf.SdkCrashSignalConfig result = new io.bidmachine.protobuf.SdkCrashSignalConfig(this);
            result.crashTrackingEnabled_ = crashTrackingEnabled_;
            result.anrTrackingEnabled_ = anrTrackingEnabled_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the field-by-field path below; any other message
            // goes through the descriptor-based base merge.
            if (other instanceof io.bidmachine.protobuf.SdkCrashSignalConfig) {
                return mergeFrom((io.bidmachine.protobuf.SdkCrashSignalConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(io.bidmachine.protobuf.SdkCrashSignalConfig other) {
            // The default instance carries nothing, so the method returns early without calling
            // onChanged.
            if (other == io.bidmachine.protobuf.SdkCrashSignalConfig.getDefaultInstance()) {
                return this;
            }
            // Only true values are copied, so merging never turns a switch off: a builder with
            // crash tracking true, merged with a message where it is false, stays true.
            if (other.getCrashTrackingEnabled() != false) {
                setCrashTrackingEnabled(other.getCrashTrackingEnabled());
            }
            if (other.getAnrTrackingEnabled() != false) {
                setAnrTrackingEnabled(other.getAnrTrackingEnabled());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                m input,
                b0_2 extensionRegistry)
                throws java.io.IOException {
            io.bidmachine.protobuf.SdkCrashSignalConfig parsedMessage = null;
            try {
                // On a parse error the partially read message is still merged in the finally
                // block, and the error is then rethrown through unwrapIOException, so the builder
                // keeps whatever fields were read.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (io.bidmachine.protobuf.SdkCrashSignalConfig) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private boolean crashTrackingEnabled_;

        @Override
        public boolean getCrashTrackingEnabled() {
            return crashTrackingEnabled_;
        }

        /**
         * Stores the value and calls onChanged; unlike mergeFrom, this stores false as well.
         */
        public Builder setCrashTrackingEnabled(boolean value) {

            crashTrackingEnabled_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets the switch to false, the same value a fresh builder starts with.
         */
        public Builder clearCrashTrackingEnabled() {

            crashTrackingEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean anrTrackingEnabled_;

        @Override
        public boolean getAnrTrackingEnabled() {
            return anrTrackingEnabled_;
        }

        public Builder setAnrTrackingEnabled(boolean value) {

            anrTrackingEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder clearAnrTrackingEnabled() {

            anrTrackingEnabled_ = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final b3_2 unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final b3_2 unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    private SdkCrashSignalConfig(
            m0_2.b_2<?> builder) {
        super(builder);
    }

    private SdkCrashSignalConfig() {
    }

    /**
     * Returns a fresh empty message and ignores its argument.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            m0_2.g_2 unused) {
        return new SdkCrashSignalConfig();
    }

    @Override
    public final b3_2 getUnknownFields() {
        return unknownFields;
    }

    public static v1_2<io.bidmachine.protobuf.SdkCrashSignalConfig> parser() {
        return PARSER;
    }

    @Override
    public v1_2<io.bidmachine.protobuf.SdkCrashSignalConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public io.bidmachine.protobuf.SdkCrashSignalConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Shared empty message with both switches false; getDefaultInstance, newBuilder and
     * toBuilder's shortcut all depend on it.
     */
    private static final io.bidmachine.protobuf.SdkCrashSignalConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new io.bidmachine.protobuf.SdkCrashSignalConfig();
    }

    public static io.bidmachine.protobuf.SdkCrashSignalConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new message through the stream constructor, so any exception it throws
     * carries that constructor's unfinished message.
     */
    private static final v1_2<SdkCrashSignalConfig>
            PARSER = new com.explorestack.protobuf.b_2<SdkCrashSignalConfig>() {
        @Override
        public SdkCrashSignalConfig parsePartialFrom(
                m input,
                b0_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SdkCrashSignalConfig(input, extensionRegistry);
        }
    };

}
