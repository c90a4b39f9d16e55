/*
 * Indexes CA certificates by subject name so the issuer of a certificate can be found. findIssuer
 * takes the candidates filed under the certificate's issuer name and returns the first one, in
 * insertion order, whose public key verifies the certificate's signature. It returns null when no
 * name matches or no key verifies. Equality and hashing depend only on the map of subjects to
 * certificates.
 */
package certificate

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CaCertificateIndex : IssuerLookup {
    private val issuersByPrincipal: LinkedHashMap<X500Principal, MutableSet<X509Certificate>>

    /**
     * Certificates that share a subject go into one insertion-ordered set, so equal duplicates are
     * stored once.
     */
    constructor(vararg caCerts: X509Certificate) {
        issuersByPrincipal = LinkedHashMap()
        caCerts.forEach { caCert ->
            issuersByPrincipal
                .getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val subjectCandidates = issuersByPrincipal[cert.issuerX500Principal] ?: return null
        return subjectCandidates.firstOrNull { caCert ->
            try {
                cert.verify(caCert.publicKey)
                true
            } catch (ignore: Exception) {
                // Any exception, whether from a wrong key, a bad signature or a provider error,
                // only rules out this candidate.
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other is CaCertificateIndex -> other.issuersByPrincipal == issuersByPrincipal
        else -> false
    }

    override fun hashCode(): Int = issuersByPrincipal.hashCode()
}
