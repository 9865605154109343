package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Failures are reported through the error object rather than by an exception, so the returned
 * array must still be non-null.
 */
public interface FittingStateClient {
    
    /**
     Returns the fitting state for the given device; errors are reported through {@code error}.
     */
    @NonNull
    byte[] getFittingState(@NonNull String deviceId, @NonNull String deviceModel, @NonNull String deviceSize, @NonNull byte[] fittingState, FittingStateError error);
    
}
