/*
 * Declares one operation that turns a peer's certificate chain for a hostname into a cleaned
 * chain, throwing SSLPeerUnverifiedException when it cannot.
 */
package certificate

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>
}
