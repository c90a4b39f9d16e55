/*
 * Loads an animation composition from a raw resource on the calling thread. It prefers the weakly
 * held context and uses the strong fallback once that context has been collected.
 */
package e7;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class l_2 implements Callable {
    public final WeakReference a;
    public final Context b;
    public final int c;
    public final String d;

    @Override
    public final Object call() {
        WeakReference contextRef = this.a;
        Context fallbackContext = this.b;
        int rawRes = this.c;
        String cacheKey = this.d;
        // get() returns null once the referent is collected, which selects the fallback context.
        Context context = (Context) contextRef.get();
        return com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context != null ? context : fallbackContext, rawRes, cacheKey);
    }

    public l_2(WeakReference contextRef, Context fallbackContext, int rawRes, String cacheKey) {
        this.a = contextRef;
        this.b = fallbackContext;
        this.c = rawRes;
        this.d = cacheKey;
    }
}
