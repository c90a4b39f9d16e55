package app.map;

/**
 * Shared stateless supplier whose invoke always returns Boolean.FALSE.
 */
public final class FalseSupplier implements ss.a_2 {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
