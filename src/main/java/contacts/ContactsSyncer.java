package contacts;

import dagger.Lazy;

/**
 * Built only by app.di2.SwitchProvider id 18, from two lazily resolved dependencies; no component
 * asks for that id, and nothing in the tree reads an instance, so this class holds the two lazies
 * and nothing more. Its work (the first commit hands a class of this shape to an OkHttp client
 * builder elsewhere) is not described anywhere in the code, so none is made up here.
 */
public final class ContactsSyncer {

    public final Lazy<?> first;
    public final Lazy<?> second;

    public ContactsSyncer(Lazy<?> first, Lazy<?> second) {
        this.first = first;
        this.second = second;
    }
}
