package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;

/**
 * Static helpers shared under this name: one Gson for small values kept in extras and
 * preferences, HTML text with tappable links, a colored part of a text, and the phone's network
 * state.
 */
public final class ActivityUtils {

    private static final Gson GSON = new Gson();

    private ActivityUtils() {
    }

    /** The shared Gson instance. */
    public static Gson getGson() {
        // The app's own Gson (its type adapters: notifications, dates, locations) once the app is up.
        app.resources4.BaseApplication application = app.resources4.BaseApplication.instance;
        return application != null && application.component != null ? application.component.gsonProvider.get() : GSON;
    }

    /** Shows text that may hold HTML markup; links in it open when tapped. */
    public static void setText(TextView textView, CharSequence text) {
        textView.setText(fromHtml(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows text that may hold HTML markup (bold parts, links), without making links tappable. */
    public static void setFormattedText(TextView textView, CharSequence text) {
        textView.setText(fromHtml(text));
    }

    /** Colors the first occurrence of {@code part} in {@code text}; nothing when it is absent. */
    public static void setColorSpan(Spannable text, String part, @ColorInt int color) {
        int start = text.toString().indexOf(part);
        if (start < 0 || part.isEmpty()) {
            return;
        }
        text.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** True when the user has mobile data switched on in the system settings. */
    public static boolean isMobileDataEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
    }

    /** The capabilities of the active network, or null when there is none. */
    public static NetworkCapabilities getNetworkCapabilities(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** True when the active network runs through a VPN. */
    public static boolean isVpnActive(Context context) {
        NetworkCapabilities capabilities = getNetworkCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** True when the active network is a Wi-Fi network. */
    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities capabilities = getNetworkCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The name of the connected Wi-Fi network without quotes, or null when it is not known. */
    public static String getWifiSsid(Context context) {
        WifiManager manager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        WifiInfo info = manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Same as {@link #isMobileDataEnabled(Context)}. */
    public static boolean getMobileDataEnabled(Context context) {
        return isMobileDataEnabled(context);
    }

    /**
     * The signal of the connected Wi-Fi network on a scale of 0 (weakest) to 4 (strongest); 0 when
     * Wi-Fi is unavailable.
     */
    public static int getWifiLevel(Context context) {
        WifiManager manager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null) {
            return 0;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    private static CharSequence fromHtml(CharSequence text) {
        if (text instanceof android.text.Spanned) {
            return text;
        }
        return HtmlCompat.fromHtml(text == null ? "" : text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
