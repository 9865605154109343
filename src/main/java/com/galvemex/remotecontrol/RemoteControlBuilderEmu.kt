/*
 * Builds the remote control on top of the native core. buildCommon wraps the platform's threading,
 * embedded assets, key-value storage, timers, logging, web API and info access in adapters, passes
 * them to CppBootstrapper.create and bootstraps the result. buildRemoteControl then resolves the
 * remote-control, preset-kit and tuning services from that bootstrapper. It combines them with the
 * handler access and the logger into a RemoteControlImpl. A single AppLoggerAdapter is shared by
 * the core, persistent storage and the resulting instance.
 */
package com.galvemex.remotecontrol

import android.content.Context

import com.galvemex.platformabstraction.logging.PlatformLogger
import com.galvemex.remotecontrol.adapters.AppLoggerAdapter
import com.galvemex.remotecontrol.adapters.AssetFileProvider
import com.galvemex.remotecontrol.adapters.FittingStateClientFactoryAdapter
import com.galvemex.remotecontrol.adapters.InfoAccessAdapter
import com.galvemex.remotecontrol.adapters.PlatformLoggerAdapter
import com.galvemex.remotecontrol.implementation.features.RemoteControlImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactoryImpl
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.requiredinterface.RequiredInterfaces

import k3.a_2

class RemoteControlBuilderEmu(
    private val requiredInterfaces: RequiredInterfaces,
    val context: Context
) : RemoteControlBuilder() {

    /**
     * Set only in buildCommon; reading it earlier, as buildRemoteControl would if run first,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cppBootstrapper: CppBootstrapper

    /**
     * Stays null until buildRemoteControl completes, so get returns null before build.
     */
    override var instance: RemoteControl? = null

    private var appLogger = AppLoggerAdapter(requiredInterfaces.getAppLoggerAccess())

    init {
        System.loadLibrary("RemoteControlJni")
    }

    override fun buildCommon() {
        // The same factory yields the queue named Core and is also handed to the core, so the core
        // can create further named queues.
        val sqFactory = GlueSequentialDispatchQueueFactory()

        cppBootstrapper = CppBootstrapper.create(
            // required interfaces
            FittingStateClientFactoryAdapter(requiredInterfaces.getWebApiClientAccess()),
            appLogger,
            GlueDispatcher(),
            sqFactory.create(name = "Core"),
            sqFactory,
            GlueEmbeddedContentsProvider(
                com.galvemex.platformabstraction.embeddedcontents.EmbeddedContentsProvider(
                    AssetFileProvider(
                        context.assets,
                        PlatformLoggerAdapter(
                            requiredInterfaces.getAppLoggerAccess()
                        )
                    ),
                    PlatformLogger("RC")
                )
            ),
            GlueKeyValueStore(
                com.galvemex.platformabstraction.storage.KeyValueStore(
                    a_2.a(
                        context
                    )
                )
            ),
            com.galvemex.remotecontrol.adapters.PersistentStorageRepository(context, "", appLogger),
            GlueTimerFactory(),
            null,
            InfoAccessAdapter(requiredInterfaces.getInfoAccess())
        )

        cppBootstrapper.bootstrap(true)
    }

    override fun buildRemoteControl() {
        val presetFactory = PresetFactoryImpl(cppBootstrapper.resolvePresetKitService(), cppBootstrapper.resolveTuningService())
        val remoteControlService = cppBootstrapper.resolveRemoteControlService()
        val presetKitService = cppBootstrapper.resolvePresetKitService()
        val tuningService = cppBootstrapper.resolveTuningService()
        val handlerAccess = requiredInterfaces.getHandlerAccess()

        instance = RemoteControlImpl(
            remoteControlService,
            presetKitService,
            tuningService,
            presetFactory,
            handlerAccess,
            appLogger
        )
    }
}
