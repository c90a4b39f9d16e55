/*
 * Tests whether a candidate geofence has the same name as the given geofence. Both names are
 * lowercased, trimmed and have whitespace runs collapsed before they are compared.
 */
package app.safezone;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneLocator;

import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public final class GeofenceNamePredicate implements Predicate {
  public final SafeZoneLocator manager;
  public final Geofence geofence;

  public GeofenceNamePredicate(SafeZoneLocator safeZoneLocator, Geofence geofence) {
    this.manager = safeZoneLocator;
    this.geofence = geofence;
  }

  @Override
  public final boolean test(Object obj) {
    SafeZoneLocator manager1 = this.manager;
    Geofence geofence1 = this.geofence;
    Geofence candidate = (Geofence) obj;
    Objects.requireNonNull(manager1);
    // A candidate without a name never matches. Example: "  Home   Base " normalizes to "home
    // base" and so matches a geofence named "home base".
    return candidate.getName() != null && candidate.getName().toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ").equals(geofence1.getName().toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " "));
  }
}
