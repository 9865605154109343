/*
 * Callback with the operation id and an MCCommunicationFailure for an update state request.
 */
package com.galvemex.mobilecore;

interface MCSetUpdateStateCallback {
    void onUpdateStateSet(String operationId, MCCommunicationFailure error);
}
