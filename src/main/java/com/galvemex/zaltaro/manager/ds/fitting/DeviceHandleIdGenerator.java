package com.galvemex.zaltaro.manager.ds.fitting;

/** Singleton in order to keep the device handle IDs unique */
public class DeviceHandleIdGenerator {
    /**
     * nextId is static, so every caller shares one sequence.
     */
    public static DeviceHandleIdGenerator instance = new DeviceHandleIdGenerator();
    private static int nextId;
    private DeviceHandleIdGenerator() {}
    /**
     * The first call returns 1 because the pre-increment starts from 0.
     */
    public int getNextId() { return ++nextId; }
}
