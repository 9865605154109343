package com.galvemex.mobilecore.exception

/** Thrown when the MobileCoreController is used before configure or after dispose. */
class MobileCoreControllerNotConfiguredException :
    Exception("MobileCoreController is not configured, call MobileCoreController.configure first")
