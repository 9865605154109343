package com.galvemex.zaltaro.manager.mobilecore.infodata;

import com.galvemex.mobilecore.StringResultOrError;
import com.galvemex.monitoring.MOInfoAccessPoint;
import com.galvemex.monitoring.MOStringResultOrError;

/**
 * Gives the monitoring core the items of the info database through InfoDbGlue. The base product
 * version is not used: items are looked up by product, version and item key.
 */
public class InfoDbGlueForMonitoring extends MOInfoAccessPoint {
    private final InfoDbGlue infoDbGlue;

    public InfoDbGlueForMonitoring(InfoDbGlue infoDbGlue) {
        this.infoDbGlue = infoDbGlue;
    }

    @Override
    public MOStringResultOrError getInfoItemString(String productKey, String productVersion, String baseProductVersion, String itemKey) {
        final StringResultOrError result = infoDbGlue.getInfoItemString(productKey, productVersion, itemKey);
        return new MOStringResultOrError(result.getResult(), result.getError());
    }
}
