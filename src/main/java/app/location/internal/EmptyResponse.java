/*
 * Concrete ResponseStub subtype with no members of its own, so it behaves exactly like the base.
 */
package app.location.internal;

import locationapi.ResponseStub;

public final class EmptyResponse extends ResponseStub {

}
