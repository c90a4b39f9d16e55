/*
 * Concrete ListenerStub subtype with no members of its own, so it behaves exactly like the base.
 */
package app.location.internal;

import locationapi.ListenerStub;

public final class EmptyCallback extends ListenerStub {

}
