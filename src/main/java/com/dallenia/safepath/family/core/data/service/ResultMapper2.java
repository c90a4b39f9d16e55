package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;

import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

import app.ui.screens.HomeBaseViewModel;
import timber.log.Timber;

/**
 * Shared result mappers chosen by kind. INSTANCE turns a list into a Maybe that completes empty
 * when the list is empty; the others are error fallbacks (the error is logged): errorFallback and
 * ONLINE_ERROR_FALLBACK give false, BANNER_ERROR_FALLBACK no banner, DEFAULT_TIME_ZONE_INFO the
 * device's default zone, EMPTY_EVENTS no events.
 */
public final class ResultMapper2 implements io.reactivex.rxjava3.functions.Function {
    public static final ResultMapper2 INSTANCE = new ResultMapper2(0);
    public static final ResultMapper2 errorFallback = new ResultMapper2(1);
    public static final ResultMapper2 ONLINE_ERROR_FALLBACK = new ResultMapper2(2);
    public static final ResultMapper2 BANNER_ERROR_FALLBACK = new ResultMapper2(3);
    public static final ResultMapper2 DEFAULT_TIME_ZONE_INFO = new ResultMapper2(4);
    public static final ResultMapper2 EMPTY_EVENTS = new ResultMapper2(5);

    public final int kind;

    public ResultMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            List list = (List) value;
            return list.isEmpty() ? io.reactivex.rxjava3.core.Maybe.empty() : io.reactivex.rxjava3.core.Maybe.just(list);
        }
        Timber.w((Throwable) value);
        switch (kind) {
            case 1:
            case 2:
                return Boolean.FALSE;
            case 3:
                return HomeBaseViewModel.BannerType.NoBanner;
            case 4:
                return new ParentalControlTimeZoneInfo(null, "", "", "", "", "", "", "", ZoneId.systemDefault().getId(), "");
            default:
                return Collections.emptyList();
        }
    }
}
