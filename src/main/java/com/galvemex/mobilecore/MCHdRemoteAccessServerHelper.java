/*
 * Declares remote server operations aimed at an MCHdSide target or at an iOS phone, and supplies
 * CppProxy, which carries each one out in native code. These cover clearing pairing tables,
 * setting pairing windows, simulating presses, restarting or powering off, setting volume and mic
 * attenuation, and reading values back as strings. The static create hands off to the native
 * CppProxy.create, which returns a proxy holding a native handle. Each proxy method passes that
 * handle and its own arguments unchanged to a matching private native method, so Java keeps no
 * other state. The handle is released once, through _djinni_private_destroy or at finalization.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Package-private, so only code in com.galvemex.mobilecore can name it; the public constructor
 * lets other implementations in this package exist alongside CppProxy.
 */
abstract class MCHdRemoteAccessServerHelper {
    public MCHdRemoteAccessServerHelper() {}

    public abstract void clearLePairingTableOnHd(MCHdSide side);

    public abstract void clearLePairingTableOnIOSPhone();

    public abstract void clearClassicPairingTableOnHd(MCHdSide side);

    public abstract void clearClassicPairingTableOnIOSPhone();

    public abstract void acceptPairingRequestsAutomaticallyOnIos();

    public abstract void setDefaultPairingWindowDurationOnHd(MCHdSide side);

    public abstract void setShortestPairingWindowDurationOnHd(MCHdSide side);

    public abstract String getConnectedHisInfo();

    public abstract void simulateShortButtonPress(MCHdSide side);

    public abstract void simulateKeyPressAndRelease(MCHdSide side);

    public abstract void restartHI(MCHdSide side);

    public abstract void powerOffLeftHI();

    public abstract void powerOffRightHI();

    public abstract void triggerServerLockAction(MCHdSide side, boolean dryRunServerAction);

    public abstract void enableNameAdvertising(MCHdSide side, boolean enabled);

    public abstract void setVolume(MCHdSide side, int volumeDb);

    public abstract String readVolume(MCHdSide side);

    public abstract String readVolumeRange(MCHdSide side);

    public abstract void setMicAttenuationState(MCHdSide side, boolean microphonesAttenuated);

    public abstract String readMicAttenuationState(MCHdSide side);

    public abstract String getHDMacAddress(MCHdSide side);

    public abstract void pingServer();

    /**
     * Adds no checks of its own: logger and config go straight to the native factory, and its
     * result is returned as is.
     */
    public static MCHdRemoteAccessServerHelper create(
            LogService logger,
            MCHardwareIntegrationTestConfig config) {
        return CppProxy.create(logger, config);
    }

    /**
     * Every override forwards to a private native method with nativeRef as the first argument,
     * which lets the native side find the object this proxy stands for.
     */
    public static final class CppProxy extends MCHdRemoteAccessServerHelper
    {
        /**
         * Handle to the native object: set once in the constructor, never zero, and passed with
         * every native call, including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy, so an explicit destroy and
         * finalize, even on different threads, release the native side at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so proxies are built only from inside this class or by native code; a zero
         * handle is rejected with a RuntimeException before any call can pass it on.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet(true) returns the previous flag atomically, so only the first caller sees
         * false and runs nativeDestroy, and later calls do nothing; the other methods do not check
         * this flag and keep passing the same nativeRef afterwards.
         */
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native side for proxies that were never destroyed explicitly, through the
         * same once-only path, then chains to Object.finalize.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Like every override below, this passes nativeRef plus the arguments unchanged to its
         * native counterpart; side is not checked on the Java side.
         */
        @Override
        public void clearLePairingTableOnHd(MCHdSide side)
        {
            native_clearLePairingTableOnHd(this.nativeRef, side);
        }
        private native void native_clearLePairingTableOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void clearLePairingTableOnIOSPhone()
        {
            native_clearLePairingTableOnIOSPhone(this.nativeRef);
        }
        private native void native_clearLePairingTableOnIOSPhone(long _nativeRef);

        @Override
        public void clearClassicPairingTableOnHd(MCHdSide side)
        {
            native_clearClassicPairingTableOnHd(this.nativeRef, side);
        }
        private native void native_clearClassicPairingTableOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void clearClassicPairingTableOnIOSPhone()
        {
            native_clearClassicPairingTableOnIOSPhone(this.nativeRef);
        }
        private native void native_clearClassicPairingTableOnIOSPhone(long _nativeRef);

        @Override
        public void acceptPairingRequestsAutomaticallyOnIos()
        {
            native_acceptPairingRequestsAutomaticallyOnIos(this.nativeRef);
        }
        private native void native_acceptPairingRequestsAutomaticallyOnIos(long _nativeRef);

        @Override
        public void setDefaultPairingWindowDurationOnHd(MCHdSide side)
        {
            native_setDefaultPairingWindowDurationOnHd(this.nativeRef, side);
        }
        private native void native_setDefaultPairingWindowDurationOnHd(long _nativeRef, MCHdSide side);

        @Override
        public void setShortestPairingWindowDurationOnHd(MCHdSide side)
        {
            native_setShortestPairingWindowDurationOnHd(this.nativeRef, side);
        }
        private native void native_setShortestPairingWindowDurationOnHd(long _nativeRef, MCHdSide side);

        /**
         * The returned String comes straight from native code; this method and the other read
         * methods do no parsing or checking in Java.
         */
        @Override
        public String getConnectedHisInfo()
        {
            return native_getConnectedHisInfo(this.nativeRef);
        }
        private native String native_getConnectedHisInfo(long _nativeRef);

        @Override
        public void simulateShortButtonPress(MCHdSide side)
        {
            native_simulateShortButtonPress(this.nativeRef, side);
        }
        private native void native_simulateShortButtonPress(long _nativeRef, MCHdSide side);

        @Override
        public void simulateKeyPressAndRelease(MCHdSide side)
        {
            native_simulateKeyPressAndRelease(this.nativeRef, side);
        }
        private native void native_simulateKeyPressAndRelease(long _nativeRef, MCHdSide side);

        @Override
        public void restartHI(MCHdSide side)
        {
            native_restartHI(this.nativeRef, side);
        }
        private native void native_restartHI(long _nativeRef, MCHdSide side);

        @Override
        public void powerOffLeftHI()
        {
            native_powerOffLeftHI(this.nativeRef);
        }
        private native void native_powerOffLeftHI(long _nativeRef);

        @Override
        public void powerOffRightHI()
        {
            native_powerOffRightHI(this.nativeRef);
        }
        private native void native_powerOffRightHI(long _nativeRef);

        /**
         * Both the side and the dryRunServerAction flag are forwarded unchanged.
         */
        @Override
        public void triggerServerLockAction(MCHdSide side, boolean dryRunServerAction)
        {
            native_triggerServerLockAction(this.nativeRef, side, dryRunServerAction);
        }
        private native void native_triggerServerLockAction(long _nativeRef, MCHdSide side, boolean dryRunServerAction);

        @Override
        public void enableNameAdvertising(MCHdSide side, boolean enabled)
        {
            native_enableNameAdvertising(this.nativeRef, side, enabled);
        }
        private native void native_enableNameAdvertising(long _nativeRef, MCHdSide side, boolean enabled);

        /**
         * volumeDb goes to native code as a raw int; no range check is made here.
         */
        @Override
        public void setVolume(MCHdSide side, int volumeDb)
        {
            native_setVolume(this.nativeRef, side, volumeDb);
        }
        private native void native_setVolume(long _nativeRef, MCHdSide side, int volumeDb);

        @Override
        public String readVolume(MCHdSide side)
        {
            return native_readVolume(this.nativeRef, side);
        }
        private native String native_readVolume(long _nativeRef, MCHdSide side);

        @Override
        public String readVolumeRange(MCHdSide side)
        {
            return native_readVolumeRange(this.nativeRef, side);
        }
        private native String native_readVolumeRange(long _nativeRef, MCHdSide side);

        @Override
        public void setMicAttenuationState(MCHdSide side, boolean microphonesAttenuated)
        {
            native_setMicAttenuationState(this.nativeRef, side, microphonesAttenuated);
        }
        private native void native_setMicAttenuationState(long _nativeRef, MCHdSide side, boolean microphonesAttenuated);

        @Override
        public String readMicAttenuationState(MCHdSide side)
        {
            return native_readMicAttenuationState(this.nativeRef, side);
        }
        private native String native_readMicAttenuationState(long _nativeRef, MCHdSide side);

        @Override
        public String getHDMacAddress(MCHdSide side)
        {
            return native_getHDMacAddress(this.nativeRef, side);
        }
        private native String native_getHDMacAddress(long _nativeRef, MCHdSide side);

        @Override
        public void pingServer()
        {
            native_pingServer(this.nativeRef);
        }
        private native void native_pingServer(long _nativeRef);

        /**
         * Native factory that the outer create calls; it receives the same logger and config.
         */
        public static native MCHdRemoteAccessServerHelper create(LogService logger, MCHardwareIntegrationTestConfig config);
    }
}
