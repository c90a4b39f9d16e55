package com.talvario.sdk;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Certificate pinning through TrustKit (com.datatheorem.android.trustkit), when the app ships it:
 * TrustKit is looked up by name, so without it the constructor throws ClassNotFoundException and
 * TrustKitManager goes on without pinning. The pins come from the app's network security config.
 */
class TrustKitSocketFactory {
    private final Class<?> okHttpHelper;

    TrustKitSocketFactory(Context ctx) throws ClassNotFoundException {
        Class<?> trustKit = Class.forName("com.datatheorem.android.trustkit.TrustKit");
        okHttpHelper = Class.forName("com.datatheorem.android.trustkit.pinning.OkHttp3Helper");
        try {
            trustKit.getMethod("initializeWithNetworkSecurityConfiguration", Context.class).invoke(null, ctx);
        } catch (InvocationTargetException e) {
            // TrustKit may only be initialised once per process; a second initialisation is fine.
            if (!(e.getCause() instanceof IllegalStateException)) {
                throw new IllegalStateException("TrustKit initialisation failed", e.getCause());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TrustKit initialisation failed", e);
        }
    }

    /** The builder with TrustKit's socket factory, trust manager and pinning interceptor. */
    OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        try {
            SSLSocketFactory socketFactory = (SSLSocketFactory) call("getSSLSocketFactory");
            X509TrustManager trustManager = (X509TrustManager) call("getTrustManager");
            Interceptor interceptor = (Interceptor) call("getPinningInterceptor");
            return builder.sslSocketFactory(socketFactory, trustManager).addInterceptor(interceptor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TrustKit OkHttp helper unavailable", e);
        }
    }

    private Object call(String name) throws ReflectiveOperationException {
        Method method = okHttpHelper.getMethod(name);
        return method.invoke(null);
    }
}
