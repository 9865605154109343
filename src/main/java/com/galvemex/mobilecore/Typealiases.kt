package com.galvemex.mobilecore

/** Serial number of a hearing device. */
typealias SerialNumber = String

/** Product id of a device: "productKey;productVersion". */
typealias ProductId = String

/** Id shared by the two devices of a binaural pair. */
typealias BinauralGroupId = Int

/** Handle the mobile core gives a paired device. */
typealias PairedDeviceHandle = String

/** Handle of one client's connection request on a device. */
typealias ClientHandle = Int
