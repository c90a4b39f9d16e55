package db;

import java.util.Collection;

/** Emptiness checks that treat a missing collection as empty. */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
