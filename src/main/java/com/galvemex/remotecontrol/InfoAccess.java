package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * type and queryArgument may be null. Callers must handle IOException when the requested info is
 * unavailable.
 */
public interface InfoAccess {
    
    /**
     Returns the info item XML for the given query.
     
     @throws IOException if the requested info is not available.
     */
    @NonNull
    String getInfoItemXml(@NonNull String deviceModel, @NonNull String productId, String type, String queryArgument, @NonNull String locale) throws IOException;
    
}
