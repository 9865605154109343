package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Identity of a device. equals and getHash take this interface rather than Object, so they
 * overload Object.equals and do not replace it. Hash-based Java collections still use
 * Object.equals and hashCode.
 */
public interface DeviceIdentity {


    /**
     * Compares two <code>DeviceIdentity</code> objects and return <code>true</code> if they are equal.
     *
     * @param other The instance to compare to.
     * @return Returns <code>true</code> when both <code>DeviceIdentity</code> instances are equal.
     */
    boolean equals(DeviceIdentity other);
    /**
     * Returns the hash code of an <code>DeviceIdentity</code> object.
     *
     * @return The instance's hash code.
     */

    int getHash();
    /**
     * Returns the <code>DeviceIdentity</code> object as a string.
     *
     * @return The instance as a string.
     */

    String toString();

    /**
     * Wraps a native DeviceIdentity. Equality, hash and text all come from the native object
     * behind nativeRef, which must be non-zero.
     */
    final class CppProxy implements DeviceIdentity
    {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // The atomic flag ensures nativeDestroy runs once, even when destroy and finalize
            // race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean equals(DeviceIdentity other)
        {
            return native_equals(this.nativeRef, other);
        }
        private native boolean native_equals(long _nativeRef, DeviceIdentity other);

        @Override
        public int getHash()
        {
            return native_getHash(this.nativeRef);
        }
        private native int native_getHash(long _nativeRef);

        @Override
        public String toString()
        {
            return native_toString(this.nativeRef);
        }
        private native String native_toString(long _nativeRef);
    }
}
