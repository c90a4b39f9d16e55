package family.client.app.core.main.ui.parentalcontrol;

import java.util.HashSet;
import java.util.function.Supplier;

/** Hands a collector the caller's set, so the collected blockables land in it. */
public final class BlockableSetSupplier implements Supplier<HashSet<String>> {
    public final HashSet<String> set;

    public BlockableSetSupplier(HashSet<String> set) {
        this.set = set;
    }

    @Override
    public HashSet<String> get() {
        return set;
    }
}
