/*
 * A single-method interface, usable as a lambda, that returns a certificate's issuer or null when
 * none is found.
 */
package certificate

import java.security.cert.X509Certificate

fun interface IssuerLookup {
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
