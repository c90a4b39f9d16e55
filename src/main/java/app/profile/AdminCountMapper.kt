/*
 * Decides, as an RxJava function over a list of profiles, a Boolean result from how many admin
 * profiles the list holds and from the caller's profile type.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.profile.ProfileLoader as AdminProfileMapper
import app.profile.PendingCountChecker as AdminListMapper

internal class AdminCountMapper(private val type: ProfileType, private val allowed: Boolean, private val viewModel: ProfileUpdater, private val profile: Profile) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Single<*>> {
    /**
     * Keeps only Admin profiles; any element that is not a Profile throws ClassCastException. The
     * Viewer type yields allowed AND at least one admin, so allowed true with zero admins gives
     * false.
     */
    override fun apply(obj: Any): io.reactivex.rxjava3.core.Single<*> = obj.let { (it as List<*>).filter { (it as Profile).type == ProfileType.Admin } }.toList().run {
        // Other types with zero or one admin get false without lookups. With two or more, each
        // admin goes through the loader into a pair, and the collected pairs are judged against
        // this profile's id, which must be non-null.
        if (type == ProfileType.Viewer) io.reactivex.rxjava3.core.Single.just(allowed && this.isNotEmpty())
        else if (size <= 1) io.reactivex.rxjava3.core.Single.just(false)
        else profile.id!!.let { onlyAdmin ->
            io.reactivex.rxjava3.core.Observable.fromIterable(this)
                    .flatMapSingle<Pair<Long?, Int>>(AdminProfileMapper(viewModel))
                    .toList().map<Boolean>(AdminListMapper(onlyAdmin))
        }
    }
}
