/*
 * Lookup contract: findIssuer returns the trusted certificate that issued cert, or null.
 */
package tls

import java.security.cert.X509Certificate

interface TrustRootIndex {
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
