package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Defines original keys for the Storage SDK
 */
public final class StorageKeys {
    /**
     * App prefix for domain repository
     */
    @NonNull
    public static final String DOMAIN_ADAPTER_PREFIX = "DomainRepository";
    /**
     * Seperator for app prefix for domain adapter
     */
    @NonNull
    public static final String DOMAIN_ADAPTER_PREFIX_SEPARATOR = "-";
    /**
     * Prefix of the SDK for remote control
     */
    @NonNull
    public static final String SDK_REMOTECONTROL_PREFIX = "remotecontrol";
    /**
     * Seperator for app prefix for Remote Control SDK
     */
    @NonNull
    public static final String SDK_REMOTECONTROL_PREFIX_SEPARATOR = ".";
    /**
     * Binaural key of the latest known HD state id
     */
    @NonNull
    public static final BinauralStorageKeyPair LAST_KNOWN_HD_STATE_ID = new BinauralStorageKeyPair("Hardware_LastKnownHdStateIdLeft", "Hardware_LastKnownHdStateIdRight", StorageType.STRING);
    /**
     * Binaural key to indicate that there are changes which have not yet been written to the hearing aid
     */
    @NonNull
    public static final BinauralStorageKeyPair HAS_UNSAVED_ADJUSTMENT_CHANGES = new BinauralStorageKeyPair("HasUnsavedAdjustmentChangesLeftKey_", "HasUnsavedAdjustmentChangesRightKey_", StorageType.BOOLEAN);
    /**
     * Key for the Unintentional Activation Blocking cache
     */
    @NonNull
    public static final StorageKeyPair UAB_CACHE = new StorageKeyPair("UABCache", StorageType.BINARY);
    /**
     * Key for the Toggle Limit Time cache
     */
    @NonNull
    public static final StorageKeyPair TOGGLE_LIMIT_CACHE = new StorageKeyPair("ToggleLimitCache", StorageType.INT);
    /**
     * Key for the id of the Latest Domain State given by the DomainStateRepository
     */
    @NonNull
    public static final StorageKeyPair LATEST_DOMAIN_STATE_ID = new StorageKeyPair("domainStateRepository.latestDomainStateId", StorageType.LARGE_BINARY);
    /**
     * Key for the Latest Domain State given by the DomainStateRepository
     */
    @NonNull
    public static final StorageKeyPair LATEST_DOMAIN_STATE = new StorageKeyPair("domainStateRepository.latestDomainState", StorageType.LARGE_BINARY);

    /**
     * Every key here is a static constant and the class has no instance fields, so this always
     * returns "StorageKeys{}" on any instance. The StorageKeyPair constants are shared by all
     * users, and their fields are final, so readers cannot change them.
     */
    @Override
    public String toString() {
        return "StorageKeys{" +
        "}";
    }
}
