/*
 * Callback with the operation id and an MCCommunicationFailure for a boot selection request.
 */
package com.galvemex.mobilecore;

interface MCSetBootSelectionCallback {
    void onBootSelectionSet(String operationId, MCCommunicationFailure error);
}
