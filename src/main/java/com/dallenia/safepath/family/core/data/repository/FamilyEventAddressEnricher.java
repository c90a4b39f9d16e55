/*
 * Maps values in FamilyEventRepository's RxJava chains, with the behaviour fixed by the variant
 * passed at construction. Variants 0 to 2 turn a retrofit2.Response into parsed events or an error
 * result through the repository. Any other variant takes a FamilyEvent, looks up an address for
 * the location in its payload through the repository's converter, stores the formatted string on
 * that payload, and returns the same event object.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.location.Location;

import com.dallenia.safepath.family.core.data.model.Collision;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.model.notification.ScheduledAlert;
import com.dallenia.safepath.family.core.data.model.notification.Sos;
import com.dallenia.safepath.family.core.data.model.notification.Waypoint;

import java.io.IOException;

import parentalcontrol.timelimit.AddressFormatter;

/**
 * Behaviour depends on variant. Values 0 to 2 send a retrofit2.Response response to the repository's success
 * or error handler, and they all do the same thing. Any other value fills in addresses on a
 * FamilyEvent.
 */
public final class FamilyEventAddressEnricher implements io.reactivex.rxjava3.functions.Function {
    // Selects which mapping this instance performs.
    public final int variant;
    /**
     * Supplies parseEvents, toErrorResult and the converter used for address lookups; every
     * variant reads it.
     */
    public final FamilyEventRepository repository;

    /**
     * Each variant casts o to the type it expects, so input of another type throws
     * ClassCastException. A checked IOException from the calls below is not caught here, and
     * RxJava turns it into an error signal.
     */
    @Override
    public final Object apply(Object o) throws IOException {
        switch (variant) {
            case 0:
                {
                    retrofit2.Response response = (retrofit2.Response) o;
                    // parseEvents runs only for a successful response with a non-null body. A response
                    // with a null body goes to toErrorResult even when it succeeded.
                    return response.isSuccessful() && response.body() != null ? repository.parseEvents(response) : repository.toErrorResult(response);
                }
            case 1:
                {
                    retrofit2.Response response = (retrofit2.Response) o;
                    return response.isSuccessful() && response.body() != null ? repository.parseEvents(response) : repository.toErrorResult(response);
                }
            case 2:
                {
                    retrofit2.Response response = (retrofit2.Response) o;
                    return response.isSuccessful() && response.body() != null ? repository.parseEvents(response) : repository.toErrorResult(response);
                }
            default:
                {
                    // getData is cast to the payload class that matches getType, so a payload of
                    // another class throws ClassCastException.
                    FamilyEvent familyEvent = (FamilyEvent) o;
                    // Waypoint is tested in its own if rather than in the else-if chain below, but
                    // getType returns one value, so at most one branch runs.
                    if (familyEvent.getType() == NotificationType.Waypoint) {
                        Waypoint waypoint = (Waypoint) familyEvent.getData();
                        if (waypoint != null) {
                            Location location = waypoint.getLocation();
                            if (location != null) {
                                // The latitude and longitude are resolved to an address and then
                                // reduced to a readable string; setAddress changes the payload in
                                // place, so no new event is built.
                                waypoint.setAddress(AddressFormatter.getHumanReadableStringFromAddress(repository.converter.getAddress(location.getLatitude(), location.getLongitude())));
                            }
                        }
                    }
                    // Each branch returns without change when the payload or its location is null,
                    // which leaves the address unset.
                    if (familyEvent.getType() == NotificationType.Sos) {
                        Sos sos = (Sos) familyEvent.getData();
                        if (sos != null) {
                            Location location = sos.getLocation();
                            if (location != null) {
                                sos.setAddress(AddressFormatter.getHumanReadableStringFromAddress(repository.converter.getAddress(location.getLatitude(), location.getLongitude())));
                            }
                        }
                    } else if (familyEvent.getType() == NotificationType.ScheduledAlert) {
                        ScheduledAlert scheduledAlert = (ScheduledAlert) familyEvent.getData();
                        if (scheduledAlert != null) {
                            Location location = scheduledAlert.getLocation();
                            if (location != null) {
                                scheduledAlert.setAddress(AddressFormatter.getHumanReadableStringFromAddress(repository.converter.getAddress(location.getLatitude(), location.getLongitude())));
                            }
                        }
                    } else if (familyEvent.getType() == NotificationType.CollisionEvent) {
                        Collision collision = (Collision) familyEvent.getData();
                        // Both null checks sit in one condition here, with the same effect as the
                        // nested checks above.
                        if (collision != null && collision.getLocation() != null) {
                            Location location = collision.getLocation();
                            collision.setAddress(AddressFormatter.getHumanReadableStringFromAddress(repository.converter.getAddress(location.getLatitude(), location.getLongitude())));
                        }
                    }
                    // The incoming instance is returned: enriched for the four handled types,
                    // untouched for any other type.
                    return familyEvent;
                }
        }
    }

    /**
     * Values other than 0, 1 and 2 all take the address path in apply.
     */
    public FamilyEventAddressEnricher(FamilyEventRepository repository, int variant) {
        this.variant = variant;
        this.repository = repository;
    }
}
