package android.support.v4.media;

/** Marker type that picks one of DispatchHolder's (kind, marker) constructors; never instantiated. */
public final class a_2 {
    private a_2() {
    }
}
