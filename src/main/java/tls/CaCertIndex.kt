/*
 * Indexes trusted CA certificates by subject name at construction, then finds a certificate's
 * issuer by name lookup followed by a signature check.
 */
package tls

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/** A [TrustRootIndex] that operates on a list of trusted roots. */
class CaCertIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * Keyed by each CA's subject name, which is the issuer name found on certificates it signed;
     * insertion order is kept.
     */
    private val certsByIssuer: MutableMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap()

    init {
        for (caCert in caCerts) {
            val subjectDn = caCert.subjectX500Principal
            // Several CAs may share a subject name, so each key holds a set, and an equal
            // certificate given twice is stored once.
            var hashedCerts = certsByIssuer[subjectDn]

            if (hashedCerts == null) {
                hashedCerts = LinkedHashSet()
                certsByIssuer[subjectDn] = hashedCerts
            }

            hashedCerts.add(caCert)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal

        val hashedCerts = certsByIssuer[issuer] ?: return null

        // A name match alone is not enough: the first candidate whose public key verifies the
        // signature is returned, any exception skips it, and null means none verified.
        for (subject in hashedCerts) {
            try {
                cert.verify(subject.publicKey)
                return subject
            } catch (ignored: Exception) {
            }
        }

        return null
    }

    /**
     * Equality depends only on the indexed contents, not on the order the certificates were passed
     * in.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is CaCertIndex &&
                other.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
