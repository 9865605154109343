/*
 * Builds a RemoteControl in two steps. buildCommon wraps the context, shared preferences and
 * required interfaces in adapters, then hands them to CppBootstrapper and bootstraps it.
 * buildRemoteControl resolves services from that bootstrapper and assembles RemoteControlImpl into
 * instance. buildCommon must run first, because cppBootstrapper is lateinit and is assigned only
 * there. One AppLoggerAdapter is shared by the bootstrapper and the finished RemoteControlImpl.
 */
package com.galvemex.remotecontrol

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

import com.galvemex.remotecontrol.adapters.AppLoggerAdapter
import com.galvemex.remotecontrol.adapters.AssetFileProvider
import com.galvemex.remotecontrol.adapters.FittingStateClientFactoryAdapter
import com.galvemex.remotecontrol.adapters.InfoAccessAdapter
import com.galvemex.remotecontrol.adapters.PairingServiceAdapter
import com.galvemex.remotecontrol.adapters.PersistentStorageRepository
import com.galvemex.remotecontrol.adapters.PlatformLoggerAdapter
import com.galvemex.remotecontrol.implementation.RemoteControlImpl
import com.galvemex.remotecontrol.implementation.migration.MigrationHandler
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactoryImpl
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.requiredinterface.RequiredInterfaces
import com.galvemex.mobilecore.Device
import com.galvemex.platformabstraction.embeddedcontents.EmbeddedContentsProvider
import com.galvemex.platformabstraction.logging.PlatformLogger
import com.galvemex.platformabstraction.storage.KeyValueStore

/**
 * sharedPreferences defaults to the context's default preferences and backs the key-value store;
 * persistentPrefix goes unchanged to PersistentStorageRepository; pairedDevices, null unless
 * given, goes to PairingServiceAdapter.
 */
class RemoteControlImplBuilder(private var requiredInterfaces: RequiredInterfaces,
                               val context: Context,
                               private val pairedDevices: Set<Device>? = null,
                               private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
                               private val persistentPrefix: String = "") : RemoteControlBuilder() {

    private var appLogger: AppLoggerAdapter = AppLoggerAdapter(requiredInterfaces.appLoggerAccess)

    /**
     * Reading this before buildCommon has assigned it, as buildRemoteControl does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cppBootstrapper: CppBootstrapper

    /**
     * Stays null until buildRemoteControl has run.
     */
    internal override var instance: RemoteControl? = null

    internal override fun buildCommon() {
        val sequentialDispatchQueueFactory = GlueSequentialDispatchQueueFactory()

        // The factory that made this queue is also handed to the bootstrapper, so it can create
        // more sequential queues besides Core.
        val coreQueue = sequentialDispatchQueueFactory.create("Core")
        val platformLogger = PlatformLogger("RC")
        val platformLoggerAdapter = PlatformLoggerAdapter(requiredInterfaces.appLoggerAccess)

        // After this call, the adapters built here are reachable only through the bootstrapper;
        // assets are read through AssetFileProvider, wrapped in EmbeddedContentsProvider and its
        // glue wrapper.
        cppBootstrapper = CppBootstrapper.create(
            FittingStateClientFactoryAdapter(requiredInterfaces.webApiClientAccess),
            appLogger,
            GlueDispatcher(),
            coreQueue,
            sequentialDispatchQueueFactory,
            GlueEmbeddedContentsProvider(
                EmbeddedContentsProvider(
                    AssetFileProvider(context.assets, platformLoggerAdapter),
                    platformLogger
                )
            ),
            GlueKeyValueStore(KeyValueStore(sharedPreferences)),
            PersistentStorageRepository(context, persistentPrefix, appLogger),
            GlueTimerFactory(),
            PairingServiceAdapter(requiredInterfaces.mobileCoreAccess.instance, pairedDevices),
            InfoAccessAdapter(requiredInterfaces.infoAccess)
        )

        // Bootstrapping has to finish before any resolve call in buildRemoteControl.
        cppBootstrapper.bootstrap(false)
    }

    internal override fun buildRemoteControl() {

        val presetKitService = cppBootstrapper.resolvePresetKitService()
        // The factory gets both the preset kit service and the tuning service from the
        // bootstrapped instance.
        val presetFactory = PresetFactoryImpl(presetKitService, cppBootstrapper.resolveTuningService())

        instance = RemoteControlImpl(
            cppBootstrapper.resolveRemoteControlService(),
            cppBootstrapper.resolvePresetKitService(),
            presetFactory,
            requiredInterfaces.handlerAccess,
            appLogger,
            DataStoreImpl(context),
            MigrationHandler(context)
        )
    }
}
