package com.galvemex.mobilesdk.requiredinterface

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.galvemex.mobilesdk.requiredinterface.internal.DefaultAnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultLogger
import com.galvemex.mobilesdk.services.common.internal.ServiceProvider
import com.galvemex.mobilesdk.services.common.internal.ServiceProviderImpl

/** The required interface part of the public SDK API (gathers all SDK-specific interfaces) */
class RequiredInterface internal constructor(
    /** Android context */
    val context: Context,
    /** Handler used to deliver callbacks. Default is the handler of the main looper */
    val handler: Handler = Handler(Looper.getMainLooper()),
    /** Place to find information used within [BaseProductServiceFactory] and [BaseBinauralProductServiceFactory] */
    val infoRepository: InfoRepository = DefaultInfoRepository(context),
    /** Logger which needs to be implemented by the user in order to integrate SDK logs with a third party logging framework
     * and/or write to e.g. a file. */
    val logger: Logger = DefaultLogger(),
    /** Interface to log analytics with a particular analytics framework */
    val analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
    /** Application specific [FittingStateClient] configuration */
    val fittingStateClientConfiguration: FittingStateClientConfiguration,
    /** Interface to make user privacy consents available to the mobile SDK */
    val consentProvider: ConsentProvider,
    /** When transferring support flags from a discovery result, support flags for bimodal products to be ignored */
    val blockBimodalDevices: Boolean = true,
    /** Support HD hearing instruments without the need to e.g. use synthetic speech or reduce audio bandwidth */
    val developmentHdSupport: Boolean = false,
    /** Provide network config used by HttpClientProvider used internally used by various clients */
    val networkConfig: NetworkConfig,
    /** Service locator used by some SDK services to retrieve other SDK services */
    internal val serviceProvider: ServiceProvider = ServiceProviderImpl()
) {
    /**
     * Overload without developmentHdSupport. It always passes false for that flag, and
     * serviceProvider falls back to a new ServiceProviderImpl. Defaults are evaluated on each
     * call, so every instance built without a handler gets its own main-looper Handler. Likewise,
     * every instance without an infoRepository gets a DefaultInfoRepository built from the context
     * passed in this call.
     */
    constructor(context: Context,
        handler: Handler = Handler(Looper.getMainLooper()),
        infoRepository: InfoRepository = DefaultInfoRepository(context),
        logger: Logger = DefaultLogger(),
        analyticsLogger: AnalyticsLogger = DefaultAnalyticsLogger(),
        fittingStateClientConfiguration: FittingStateClientConfiguration,
        consentProvider: ConsentProvider,
        blockBimodalDevices: Boolean = true,
        networkConfig: NetworkConfig) : this(context, handler, infoRepository, logger,
            analyticsLogger, fittingStateClientConfiguration, consentProvider,
            blockBimodalDevices, false, networkConfig = networkConfig)
}
