package com.dallenia.safepath.family.core.data.service

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.Geofence
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/** The response steps of the geofence calls: the body of a successful response, else its error. */
object WebServiceMappers {
    /** A successful response's geofence; a failed or empty one fails the Maybe with its error type. */
    @JvmField
    val GEOFENCE = Function<Response<Geofence>, Maybe<Geofence>> { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) Maybe.just(body) else ErrorMapper.responseToObservableError(response)
    }
}

object ResponseMappers {
    /** A successful response's geofence list; a failed or empty one fails the Single with its error type. */
    @JvmField
    val GEOFENCES = Function<Response<List<Geofence>>, Single<List<Geofence>>> { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) Single.just(body) else ErrorMapper.responseToMaybeError(response)
    }
}

/** The error steps: the failure is logged and becomes a RepositoryException of its error type. */
object ErrorMappers {
    @JvmField
    val GEOFENCE = Function<Throwable, Maybe<Geofence>> { ErrorMapper.toObservableError(it) }

    @JvmField
    val errorMapperPrimary = Function<Throwable, Completable> { ErrorMapper.toSingleError(it) }

    @JvmField
    val errorMapperSecondary = Function<Throwable, Completable> { ErrorMapper.toSingleError(it) }
}

/** The delete call answers like create, with the geofences the account still has. */
@JvmField
val DeleteGeofenceResponseMapper = ResponseMappers.GEOFENCES

/** The geofences the server answered with after an update, without null entries. */
object UpdatedGeofencesMapper : Function<List<Geofence?>, List<Geofence>> {
    override fun apply(geofences: List<Geofence?>): List<Geofence> = geofences.filterNotNull()
}

/** The geofences the server answered with after a delete, without null entries. */
object DeletedGeofencesMapper : Function<List<Geofence?>, List<Geofence>> {
    override fun apply(geofences: List<Geofence?>): List<Geofence> = geofences.filterNotNull()
}
