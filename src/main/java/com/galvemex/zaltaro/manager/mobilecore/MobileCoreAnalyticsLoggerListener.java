package com.galvemex.zaltaro.manager.mobilecore;

import android.os.Bundle;

/**
 * Receives the analytics events of the remote support session.
 */
public interface MobileCoreAnalyticsLoggerListener {
    void onAnalyticsLogger(String event, Bundle params);
}
