/*
 * Passes the safe zones through when the plan service's isAccountLocked blocks and yields true;
 * otherwise returns an empty list.
 */
package app.map3

class SafeZonesOrEmpty(val tracker: LocationTracker): io.reactivex.rxjava3.functions.Function<List<Any>, List<Any>> {

	override fun apply(safeZones: List<Any>): List<Any> {
		val enabled = tracker.pricePlanService.isAccountLocked.blockingGet() as Boolean
		return if (enabled) safeZones else emptyList()
	}
}
