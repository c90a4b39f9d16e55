package android.support.v4.media;

/** Marker type that picks one of DispatchHolder's (kind, marker) constructors; never instantiated. */
public final class b_2 {
    private b_2() {
    }
}
