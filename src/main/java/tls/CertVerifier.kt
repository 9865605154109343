/*
 * Chain verification takes a peer chain and hostname, returning a certificate list or throwing
 * SSLPeerUnverifiedException; the companion builds verifiers from a platform trust manager or
 * explicit CAs.
 */
package tls

import platform.TrustProvider
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

abstract class CertVerifier {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate>
    companion object Factory2 {
        /**
         * Produces a [CertVerifier] for [trustManager].
         */
        fun createVerifier(trustManager: X509TrustManager): CertVerifier {
            return TrustProvider.get().certificateVerifier(trustManager)
        }
        // Wraps the given roots in a CaCertIndex for ChainVerifier, without consulting
        // TrustProvider.
        fun fromCerts(vararg caCerts: X509Certificate): CertVerifier {
            return ChainVerifier(CaCertIndex(*caCerts))
        }
    }
}
