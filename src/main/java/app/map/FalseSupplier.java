/*
 * Kotlin no-argument function that always returns false; AnnotationLayoutListener hands the shared
 * INSTANCE to the close button.
 */
package app.map;

public final class FalseSupplier implements kotlin.jvm.functions.Function0<Boolean> {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
