/*
 * Profile predicate whose apply accepts every profile; instance and supplier are two separate
 * shared objects of this class.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileAlwaysTrue : io.reactivex.rxjava3.functions.Function<Profile, Boolean>, app.analytics.tasks.x0_2<Any?> {

	override fun apply(profile: Profile): Boolean {
		return true
	}

	override fun zza(): Any? {
		val ignored = app.analytics.tasks.z0_2.c
		return pb.lc_2.b.zza().b()
	}

	companion object {
		val instance = ProfileAlwaysTrue()
		val supplier = ProfileAlwaysTrue()
	}
}
