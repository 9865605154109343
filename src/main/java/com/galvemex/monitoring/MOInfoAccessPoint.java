package com.galvemex.monitoring;

/** Gives monitoring the product information items of the info database. */
public abstract class MOInfoAccessPoint {
    public abstract MOStringResultOrError getInfoItemString(String productKey, String productVersion, String baseProductVersion, String itemKey);
}
