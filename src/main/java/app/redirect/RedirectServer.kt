/*
 * Answers each request it handles with a redirect to a page chosen by the current redirect mode.
 * handle reads the mode from LocalVpnJni, rebuilds the requested host as a base URL, and picks the
 * matching base URL from the parental-control configuration. It then appends the requested base as
 * the redirectUrl query parameter. The response carries the target both as a Location header and
 * as an HTML link.
 */
package app.redirect

import android.net.Uri
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.RedirectMode
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.vpn.api.LocalVpnJni
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber
import org.nanohttpd.protocols.http.NanoHTTPD
import org.nanohttpd.protocols.http.IHTTPSession
import org.nanohttpd.protocols.http.response.Response
import org.nanohttpd.protocols.http.response.Status

class RedirectServer : NanoHTTPD {

    companion object {
        const val INITIAL_VALUE = 0
    }
    
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    var clientConfigurationService: AppSettings

    @JvmField
    var requestBaseUrl: String = ""

    constructor(clientConfigurationService: AppSettings, port: Int) : super("localhost", port) {
        this.clientConfigurationService = clientConfigurationService
    }

    /**
     * Passes no hostname to the base class and keeps the given addresses in c.
     */
    constructor(clientConfigurationService: AppSettings, addresses: Array<InetAddress>, port: Int) : super(null, port) {
        this.c = addresses
        this.clientConfigurationService = clientConfigurationService
    }

    override fun handle(session: IHTTPSession): Response {
        Timber.i("handle")

        // valueOf throws IllegalArgumentException if the native string matches no RedirectMode
        // constant, so the name must match a constant exactly.
        val redirectMode: RedirectMode = RedirectMode.valueOf(LocalVpnJni.getRedirectMode())
        // When b is 45080 the scheme is http, otherwise https, and the request's host header is
        // appended unchanged.
        val requestBaseUrl = if (b == 45080) {
            "http://" + session.headers["host"] as String?
        } else {
            "https://" + session.headers["host"] as String?
        }
        val configuration = clientConfigurationService.getParentalControlConfiguration()
        val redirectUrl = when (redirectMode) {
            RedirectMode.Filter,
            RedirectMode.FilterPrek,
            RedirectMode.FilterKid,
            RedirectMode.FilterTeen,
            RedirectMode.FilterAdult -> configuration.filterBaseUrl
            // Unknown has no target page, so the URI built below holds only the redirectUrl query
            // parameter.
            RedirectMode.Unknown -> ""
            RedirectMode.Pause -> configuration.pauseBaseUrl
            RedirectMode.TimeLimit -> configuration.timeLimitBaseUrl
            RedirectMode.Bedtime -> configuration.bedTimeBaseUrl
            RedirectMode.OffTime -> configuration.offTimeBaseUrl
        }

        val finalRedirectUrl = Uri.parse(redirectUrl).buildUpon().appendQueryParameter("redirectUrl", requestBaseUrl).build()

        Timber.i("redirectMode:%s|redirectUrl:%s", redirectMode.name, redirectUrl)
        Timber.i("redirectMode:%s|finalRedirectUrl:%s", redirectMode.name, finalRedirectUrl)

        val redirectUrlString = finalRedirectUrl.toString()
        val response = Response.newFixedLengthResponse(
            Status.TEMPORARY_REDIRECT,
            "text/html",
            "<html><body>Redirected: <a href=\"$redirectUrlString\">$redirectUrlString</a></body></html>"
        )
        // Disables caching so a client asks again after the mode changes instead of reusing an
        // earlier redirect.
        response.addHeader("Cache-Control", "No-Cache")
        response.addHeader("Location", redirectUrlString)
        return response
    }
}
