/*
 * Callback with the operation id and an MCCommunicationFailure for a memory write.
 */
package com.galvemex.mobilecore;

interface MCWriteMemoryCallback {
    void onWriteDone(String operationId, MCCommunicationFailure error);
}
