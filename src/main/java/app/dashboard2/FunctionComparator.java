/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator: compare passes both objects
 * to the function and returns its result as an int. Every type code runs the same code, so the
 * code only tells instances apart.
 */
package app.dashboard2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final int type;
    public final kotlin.jvm.functions.Function2 function;

    public FunctionComparator(kotlin.jvm.functions.Function2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                kotlin.jvm.functions.Function2 tmp0 = this.function;
                // The function must return a non-null Number, and its sign gives the order; for
                // example, -1 puts obj before obj2.
                return ((Number) tmp0.invoke(obj, obj2)).intValue();
            case 1:
                kotlin.jvm.functions.Function2 tmp02 = this.function;
                return ((Number) tmp02.invoke(obj, obj2)).intValue();
            default:
                kotlin.jvm.functions.Function2 tmp03 = this.function;
                return ((Number) tmp03.invoke(obj, obj2)).intValue();
        }
    }
}
