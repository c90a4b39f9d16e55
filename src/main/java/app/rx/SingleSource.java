/*
 * Callback contract: subscribe an observer that receives a Value-wrapped result.
 */
package app.rx;

public interface SingleSource<T> {

    void subscribe(SingleObserver<T> observer);

    interface SingleObserver<T> {
        void onSuccess(Value<T> value);
    }
}
