/*
 * Base for builders that load the native JNI library when constructed and assemble a RemoteControl
 * in two steps.
 */
package com.galvemex.remotecontrol

import com.galvemex.remotecontrol.interfacemodel.RemoteControl

abstract class RemoteControlBuilder {

    internal abstract fun buildCommon()

    internal abstract fun buildRemoteControl()

    internal abstract var instance: RemoteControl?

    init {
        // load native remote control jni layer
        System.loadLibrary("RemoteControlJni")
    }

    fun get(): RemoteControl? {
        return instance
    }

    /**
     * buildCommon runs first because in RemoteControlBuilderEmu buildRemoteControl reads the
     * lateinit bootstrapper that buildCommon sets.
     */
    fun build() {
        buildCommon()
        buildRemoteControl()
    }
}
