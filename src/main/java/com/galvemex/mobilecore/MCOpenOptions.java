/*
 * Bundles the settings for opening a connection into one object whose fields are fixed at
 * construction: mode, overall and per-connect timeouts, three boolean switches, a connection
 * object and an id.
 */
package com.galvemex.mobilecore;

final class MCOpenOptions {
    final MCConnectionMode connectionMode;

    /**
     * Both timeouts are plain ints with no unit or range enforced here, so zero or negative values
     * are stored as given.
     */
    final int totalTimeout;

    final int perConnectTimeout;

    final boolean forceEncryption;

    final boolean registerSamNotifications;

    final boolean exclusiveConnection;

    /**
     * No null checks are made, so connectionObject and connectionId may be null; toString then
     * prints the word null for them.
     */
    final MCConnectionObject connectionObject;

    final String connectionId;

    /**
     * Argument order matters: totalTimeout comes before perConnectTimeout, then forceEncryption,
     * registerSamNotifications and exclusiveConnection, so swapping two arguments of the same type
     * still compiles.
     */
    public MCOpenOptions(
            MCConnectionMode connectionMode,
            int totalTimeout,
            int perConnectTimeout,
            boolean forceEncryption,
            boolean registerSamNotifications,
            boolean exclusiveConnection,
            MCConnectionObject connectionObject,
            String connectionId) {
        this.connectionMode = connectionMode;
        this.totalTimeout = totalTimeout;
        this.perConnectTimeout = perConnectTimeout;
        this.forceEncryption = forceEncryption;
        this.registerSamNotifications = registerSamNotifications;
        this.exclusiveConnection = exclusiveConnection;
        this.connectionObject = connectionObject;
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public MCConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public MCConnectionObject getConnectionObject() {
        return connectionObject;
    }

    public boolean getExclusiveConnection() {
        return exclusiveConnection;
    }

    public boolean getForceEncryption() {
        return forceEncryption;
    }

    public int getPerConnectTimeout() {
        return perConnectTimeout;
    }

    public boolean getRegisterSamNotifications() {
        return registerSamNotifications;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

    /**
     * Lists every field in constructor order; the connection mode and object appear through their
     * own toString.
     */
    @Override
    public String toString() {
        return "MCOpenOptions{" +
                "connectionMode=" + connectionMode +
                "," + "totalTimeout=" + totalTimeout +
                "," + "perConnectTimeout=" + perConnectTimeout +
                "," + "forceEncryption=" + forceEncryption +
                "," + "registerSamNotifications=" + registerSamNotifications +
                "," + "exclusiveConnection=" + exclusiveConnection +
                "," + "connectionObject=" + connectionObject +
                "," + "connectionId=" + connectionId +
        "}";
    }
}
