package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.NorneZoItem;
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.dallenia.safepath.family.core.data.model.RenleTraItem;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * Usage and history lookups keyed by circle device ID.
 */
public interface RenleTraService {

    /**
     * The only synchronous method here; it returns the list directly.
     */
    List<RenleTraItem> getRenleTra(long circleDeviceId);

    dr.u_2<List<NorneZoItem>> getNorneZo(long circleDeviceId, NorneZoType type);

    dr.b_2 clearNorneZo(long circleDeviceId);

    dr.u_2<List<RenleTraItem>> observeRenleTra(long circleDeviceId);

    dr.k_2<List<RenleTraItem>> observeUsageRange(long circleDeviceId, Date startDate, Date endDate);

    dr.u_2<Duration> getUsageDuration(long circleDeviceId);
}
