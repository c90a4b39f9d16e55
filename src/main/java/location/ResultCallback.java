/*
 * Receives either the produced value or the exception that stopped it.
 */
package location;

public interface ResultCallback<T>
{
    void onSuccess(final T result);

    void onFailure(final Exception e);
}
