package com.galvemex.mobilecore;

import java.io.IOException;
import java.util.ArrayList;

public interface InfoAccessPoint {

    /**
     * Failures are carried in the returned result, unlike getProductVersions, which throws.
     */
    StringResultOrError getInfoItemString(String contentType, String contextType, String context, String key, String locale);

    /** Returns list of product versions for given product key. */
    ArrayList<String> getProductVersions(String productKey) throws IOException;
}
