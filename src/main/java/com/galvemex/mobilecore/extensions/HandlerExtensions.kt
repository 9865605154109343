package com.galvemex.mobilecore.extensions

import android.os.Handler

/** Runs [block] at once when called on this handler's thread, otherwise posts it to the handler. */
internal fun Handler.asyncCond(block: () -> Unit) {
    if (looper.isCurrentThread) block() else post(block)
}
