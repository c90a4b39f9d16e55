/*
 * Declares per-device queries keyed by a long circleDeviceId for RenleTra and NorneZo items:
 * getRenleTra returns its list synchronously, while the rest return RxJava types, with
 * observeUsageRange a Maybe taking start and end dates, getUsageDuration a java.time Duration and
 * clearNorneZo a Completable.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.NorneZoItem;
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.dallenia.safepath.family.core.data.model.RenleTraItem;

import java.time.Duration;
import java.util.Date;
import java.util.List;

public interface RenleTraService {

    List<RenleTraItem> getRenleTra(long circleDeviceId);

    io.reactivex.rxjava3.core.Single<List<NorneZoItem>> getNorneZo(long circleDeviceId, NorneZoType type);

    io.reactivex.rxjava3.core.Completable clearNorneZo(long circleDeviceId);

    io.reactivex.rxjava3.core.Single<List<RenleTraItem>> observeRenleTra(long circleDeviceId);

    io.reactivex.rxjava3.core.Maybe<List<RenleTraItem>> observeUsageRange(long circleDeviceId, Date startDate, Date endDate);

    io.reactivex.rxjava3.core.Single<Duration> getUsageDuration(long circleDeviceId);
}
