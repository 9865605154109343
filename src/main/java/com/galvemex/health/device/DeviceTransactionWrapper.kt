package com.galvemex.health.device

import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.LockActionType
import com.galvemex.communicationtypes.generated.ServerLockAction
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.health.device.dto.toObjectMessage
import com.galvemex.mobilecore.ObjectMessage

/**
 * Object containing the required information to create a transaction for writing data to the
 * hearing aid configuration
 *
 */
object DeviceTransactionWrapper {

    /**
     * Ordered list of objects to be sent to the device to start a write transaction.
     * They are in the format that the communication layer requires.
     */
    private val TRANSACTION_OPEN_OBJECTS: List<ObjectMessage> = listOf(
        // Set the device to "in-transaction" phone lock state
        ServerLockActionDeviceObject(
            ServerLockAction(
                lockAction = LockActionType.LOCK,
                failIfNotGranted = true
            )
        ).toObjectMessage(),
        // Set the device to "in open config" transaction state
        ConfigTransactionActionDeviceObject(
            ConfigTransactionActionBox(ConfigTransactionAction.OPEN)
        ).toObjectMessage(),
        // Set the device to "in atomic access" state, hence ready to receive the config parameters.
        AtomicAccessActionDeviceObject(
            AtomicAccessAction(
                aaAction = AaActionType.START_P_WRITE,
                persistentAccessId = 0,
                volatileAccessId = 0
            )
        ).toObjectMessage(),
    )

    /**
     * Ordered list of objects to be sent to the device to finish a write transaction.
     * They are in the format that the communication layer requires.
     */
    private val TRANSACTION_CLOSE_OBJECTS: List<ObjectMessage> = listOf(
        // End the atomic access state
        AtomicAccessActionDeviceObject(
            AtomicAccessAction(
                aaAction = AaActionType.END,
                persistentAccessId = 0,
                volatileAccessId = 0
            )
        ).toObjectMessage(),
        // Set the device to "in close config" state.
        ConfigTransactionActionDeviceObject(
            ConfigTransactionActionBox(ConfigTransactionAction.COMMIT)
        ).toObjectMessage(),
        // Set the device to "unlocked" phone lock state
        ServerLockActionDeviceObject(
            ServerLockAction(
                lockAction = LockActionType.UNLOCK,
                failIfNotGranted = true
            )
        ).toObjectMessage()
    )

    /**
     * Function to complete the data which needs to be sent in a transaction with the beginning and
     * end of the transaction steps. These steps are the same every time.
     *
     * Several steps are required to commit the data to the devices, thus those steps are added to
     * the objects passed as argument.
     *
     * It is important to establish the following sequence for writing the data:
     * Transaction start
     * Config object[s]
     * Transaction end
     *
     * @param objects: List<ObjectMessage>. Ordered list of object messages to perform the write
     * transaction.
     *
     * @return Ordered list of commands and data updates to perform the write transaction.
     */
    fun createWriteTransaction(objects: List<ObjectMessage>): List<ObjectMessage> {
        // A fresh list is built on every call, so the shared open and close lists are never
        // modified.
        val transactionObjects = mutableListOf<ObjectMessage>()
        // Opening runs lock, open config, start atomic write; closing runs the reverse steps in
        // reverse order: end atomic access, commit, unlock.
        transactionObjects.addAll(TRANSACTION_OPEN_OBJECTS)
        // Caller objects keep their given order between the open and close steps. With two config
        // objects the result holds eight messages: three open, two config, three close.
        transactionObjects.addAll(objects)
        // An empty input still yields six messages, opening and then committing a transaction with
        // no config data in between.
        transactionObjects.addAll(TRANSACTION_CLOSE_OBJECTS)
        return transactionObjects
    }
}
