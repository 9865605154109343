/*
 * Describes the active network as a ConnectionInfo2 of operator name, connection type and signal
 * level. execute reads the active network's capabilities: none gives INTERRUPTED, Wi-Fi gives
 * WIFI, and any other transport except cellular gives OTHER. A cellular network takes its operator
 * name and signal level from the TelephonyManager. The connectionType extension maps the data
 * network type to a generation, but only after checking READ_PHONE_STATE through the platform.
 */
package mpj.interactors

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import app.Platform
import app.SdkVersion
import mpj.domain.interactor.NoArgInteractor
import mpj.domain.msdk.services.rs.ConnectionType
import zaltaro.state.ConnectionInfo2
import services.ApplicationServices

class GetConnectionInfo(
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
    private val platform: Platform
): NoArgInteractor<ConnectionInfo2>(), ApplicationServices {

    override suspend fun execute(request: Unit?): ConnectionInfo2 {
        // When there is no active network or its capabilities are null, the elvis at the end
        // returns INTERRUPTED.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            when {
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                // counts as WIFI, with empty operator and 0.0 signal.
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionInfo2("", ConnectionType.WIFI, 0.0)
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    val signalStrength = run {
                        // getSignalStrength exists only from API 28. Before that, or when it
                        // returns null, the level falls back to 0.0. A level of 3 becomes 3.0.
                        if (SdkVersion.isAtLeastP()) {
                            telephonyManager.signalStrength?.level?.toDouble()
                        } else {
                            null
                        }
                    } ?: 0.0
                    ConnectionInfo2(telephonyManager.networkOperatorName ?: "", telephonyManager.connectionType(), signalStrength)
                }

                else -> ConnectionInfo2("", ConnectionType.OTHER, 0.0)
            }
        } ?: ConnectionInfo2("", ConnectionType.INTERRUPTED, 0.0)
    }

    /**
     * The lint permission warning is suppressed because hasPermission is checked at runtime before
     * dataNetworkType is read.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun TelephonyManager.connectionType(): ConnectionType {
        val hasPermission = platform.hasPermission(Manifest.permission.READ_PHONE_STATE)
        return when {
            // Without the permission the network type is never read, so the result is OTHER even
            // on cellular.
            !hasPermission -> ConnectionType.OTHER
            else -> when (dataNetworkType) {
                // A listed type maps to its generation, so HSPAP gives THREE_G. Any unlisted
                // value, such as NETWORK_TYPE_UNKNOWN, gives OTHER.
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_GPRS -> ConnectionType.TWO_G
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPAP -> ConnectionType.THREE_G
                TelephonyManager.NETWORK_TYPE_LTE -> ConnectionType.FOUR_G

                TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.FIVE_G
                else -> ConnectionType.OTHER
            }
        }
    }

}
