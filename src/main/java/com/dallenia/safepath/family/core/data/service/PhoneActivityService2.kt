/*
 * Serves phone activity events and aggregates for a profile and time range by fetching through the
 * carrier activity repository, and keeps each result in memory keyed by profile, kind and range.
 * Both getters fetch when asked to force a refresh, when the entry is outside the one-minute
 * window, or when nothing is cached; otherwise they replay the cached entity. A fetch stamps
 * lastFetchTimes at once and stores the entity in the matching map only when it is emitted. The
 * count reuses the aggregates path, while contact-specific lookups go straight to the repository
 * with no caching.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesContainer
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesEntity
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import com.dallenia.safepath.family.core.data.repository.CarrierActivityRepository
import com.dallenia.safepath.family.core.data.repository.CarrierActivityResultMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PhoneActivityService2(
    carrierActivityRepository: CarrierActivityRepository
) : PhoneActivityService {

    private val repository = carrierActivityRepository
    /**
     * The two caches are kept apart by entity type, but lastFetchTimes is shared between them; the
     * type part of the key keeps their entries from colliding.
     */
    private val eventsCache = ConcurrentHashMap<String, PhoneActivityEventsEntity>()
    private val aggregatesCache = ConcurrentHashMap<String, PhoneActivityAggregatesEntity>()
    private val lastFetchTimes = ConcurrentHashMap<String, Long>()

    override fun getPhoneActivityEvents(
        profileId: String?,
        start: Instant?,
        end: Instant?,
        forceRefresh: Boolean
    ): Observable<PhoneActivityEventsEntity> {
        val startInst = start.toUtcInstant()
        val endInst = end.toUtcInstant()
        val key = buildCacheKey(profileId, ActivityType.EVENTS, startInst, endInst)
        val cached = eventsCache[key]

        // A null cache entry always forces a fetch, even inside the freshness window.
        return if (forceRefresh || isStale(key) || cached == null) {
            // The time is recorded when the request is built, not when it succeeds. If the fetch
            // fails, nothing is cached, so the null check above still makes the next call fetch
            // again.
            lastFetchTimes[key] = System.currentTimeMillis()
            // Events are requested with a null contact, meaning no contact filter. The returned
            // list is wrapped into an entity, and the cache is written on each emission.
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(repository.fetchEvents(profileId, startInst, endInst, null), EventsEntityMapper).toObservable()
                .doOnNext(Consumer { events -> eventsCache[key] = events })
        } else {
            Observable.just(cached)
        }
    }

    /**
     * Reads aggregates without forcing a refresh, so a cached value is reused. For example,
     * totalNumCalls 5 and smsMmsHistogram [2, 3] give 10. singleOrError relies on the aggregates
     * Observable emitting exactly one item.
     */
    override fun countPhoneActivity(
        profileId: String?,
        start: Instant?,
        end: Instant?
    ): Single<Int> =
        getPhoneActivityAggregates(profileId, start, end, false).map(TotalCallsMapper).singleOrError()

    override fun getPhoneActivityAggregates(
        profileId: String?,
        start: Instant?,
        end: Instant?,
        forceRefresh: Boolean
    ): Observable<PhoneActivityAggregatesEntity> {
        val startInst = start.toUtcInstant()
        val endInst = end.toUtcInstant()
        val key = buildCacheKey(profileId, ActivityType.AGGREGATES, startInst, endInst)
        val cached = aggregatesCache[key]

        return if (forceRefresh || isStale(key) || cached == null) {
            lastFetchTimes[key] = System.currentTimeMillis()
            // Builds the pipeline from the inside out. It requests the histogram, with a null
            // profileId sent as an empty string, then maps the response through
            // CarrierActivityResultMapper with argument 1. Any error is routed to ERROR_RESULT_A.
            // Finally the container is wrapped into an aggregates entity.
            io.reactivex.rxjava3.internal.operators.single.SingleMap(
                io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(
                    io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(
                        repository.service.getActivityHistogram(profileId ?: "", startInst, endInst),
                        CarrierActivityResultMapper(repository, 1) as Function<retrofit2.Response<PhoneActivityAggregatesContainer>, Single<PhoneActivityAggregatesContainer>>
                    ),
                    support.ResultMapper.ERROR_RESULT_A as Function<Throwable, Single<PhoneActivityAggregatesContainer>>
                ),
                AggregatesEntityMapper
            ).toObservable()
                .doOnNext(Consumer { aggregate -> aggregatesCache[key] = aggregate })
        } else {
            Observable.just(cached)
        }
    }

    /**
     * Open-ended range (null end) filtered by contactId. The result bypasses both caches and is
     * passed through ContactEventsMapper.
     */
    override fun getPhoneActivityByType(
        profileId: String?,
        start: Instant?,
        contactId: String?
    ): Observable<PhoneActivityEventsEntity> =
        io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable(
            repository.fetchEvents(
                profileId,
                start.toUtcInstant(),
                null.toUtcInstant(),
                contactId
            ),
            ContactEventsMapper
        )

    // A cached entry is refreshed when its last fetch is more than a minute old (or never happened).
    private fun isStale(key: String) =
        (System.currentTimeMillis() - (lastFetchTimes[key] ?: -1L)) > TimeUnit.MINUTES.toMillis(1L)

    /**
     * Shifting to UTC and back gives the same point in time; null stays null.
     */
    private fun Instant?.toUtcInstant() =
        this?.atOffset(ZoneOffset.UTC)?.toInstant()

    /**
     * Example: profile "42", EVENTS, start at epoch second 1000, null end gives
     * "42_EVENTS_1000_null". Instants in the same second share a key.
     */
    private fun buildCacheKey(profileId: String?, type: ActivityType, start: Instant?, end: Instant?): String =
        "${profileId}_${type}_${start?.epochSecond}_${end?.epochSecond}"

    private enum class ActivityType {
        EVENTS, AGGREGATES
    }

    /**
     * Adds the call total to the sum of every SMS/MMS histogram bucket.
     */
    private object TotalCallsMapper : Function<PhoneActivityAggregatesEntity, Int> {
        override fun apply(it: PhoneActivityAggregatesEntity): Int =
            it.totalNumCalls + it.smsMmsHistogram.sum()
    }

    /**
     * Wraps the fetched event list in a Single so it can serve as a flatMap step.
     */
    private object EventsEntityMapper : Function<List<com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent>, Single<PhoneActivityEventsEntity>> {
        override fun apply(it: List<com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent>): Single<PhoneActivityEventsEntity> =
            Single.just(PhoneActivityEventsEntity(it))
    }

    private object AggregatesEntityMapper : Function<PhoneActivityAggregatesContainer, PhoneActivityAggregatesEntity> {
        override fun apply(it: PhoneActivityAggregatesContainer) =
            PhoneActivityAggregatesEntity(it)
    }
}
