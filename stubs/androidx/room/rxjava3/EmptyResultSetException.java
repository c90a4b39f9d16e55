// Stand-in for androidx.room:room-rxjava3, which no registry serves: the error a Room Single
// fails with when its query returns no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
