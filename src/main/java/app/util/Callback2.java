package app.util;

import androidx.core.util.Pair;

/**
 * Two values handed back together (the wearable screens' enter/exit update periods): androidx's Pair under the
 * name the tracker code uses, so {@code first} and {@code second} are its public fields.
 */
public class Callback2<F, S> extends Pair<F, S> {

    public Callback2(F first, S second) {
        super(first, second);
    }
}
