/*
 * Adds the stored access token to each outgoing request that has no Authorization header, prefixed
 * by the saved token type. Requests that already carry the header, or are made while no token is
 * stored, go on unchanged.
 */
package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import session.TokenStore;

/** Adds the stored access token to each request that has no Authorization header. */
public final class AuthInterceptor implements Interceptor {
    public final TokenStore tokenStore;

    public AuthInterceptor(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = tokenStore.getToken();
        // A header set by the caller wins and is never overwritten.
        if (request.header("Authorization") == null && token != null) {
            // With no saved type the prefix is "Bearer", so token "abc" gives "Bearer abc".
            String type = tokenStore.getPreferences().getString("PREFS_TOKEN_TYPE", null);
            request = request.newBuilder()
                    .header("Authorization", (type != null ? type : "Bearer") + " " + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
