package shared.sdk.core.service;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The collision SDK's feature flags: the names of the features turned on. */
public class FeatureFlags {
    private final Set<String> enabled;

    public FeatureFlags(Set<String> enabled) {
        this.enabled = Collections.unmodifiableSet(new HashSet<>(enabled));
    }

    public boolean isEnabled(String feature) {
        return enabled.contains(feature);
    }

    public Set<String> getEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "FeatureFlags" + enabled;
    }
}
