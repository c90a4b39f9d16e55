/*
 * Packs thirty unrelated mapping functions into one Function class, shared as the stateless
 * instances CASE_0 to CASE_29, with kind selecting the branch. The branches fall into a few
 * groups. Some turn retrofit2.Response objects into Completable, Single or Maybe results. Some
 * turn throwables into logged RepositoryException errors or into WorkManager retry results. Others
 * reduce price plan, device and account objects to flags or lists, or supply fallback constants
 * such as an empty list, FALSE or NoBanner. Each instance must be used where its input type and
 * return shape fit, since apply casts without checking.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import app.dashboard2.ChildDashboardFragment;
import api.error.ErrorType;
import api.error.ErrorMapper;
import app.ui.screens.HomeBaseViewModel;
import parentalcontrol.PropertySelector;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.FileUrl;
import com.dallenia.safepath.family.core.data.model.Invite;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.tbruyelle.rxpermissions3.Permission;

import java.lang.reflect.Type;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class GetMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Preset instances whose number equals their kind; kind 29, like any value above 28, takes the
     * default branch.
     */
    public static final GetMapper CASE_0 = new GetMapper(0);
    public static final GetMapper CASE_1 = new GetMapper(1);
    public static final GetMapper CASE_2 = new GetMapper(2);
    public static final GetMapper CASE_3 = new GetMapper(3);
    public static final GetMapper CASE_4 = new GetMapper(4);
    public static final GetMapper CASE_5 = new GetMapper(5);
    public static final GetMapper CASE_6 = new GetMapper(6);
    public static final GetMapper CASE_7 = new GetMapper(7);
    public static final GetMapper CASE_8 = new GetMapper(8);
    public static final GetMapper CASE_9 = new GetMapper(9);
    public static final GetMapper CASE_10 = new GetMapper(10);
    public static final GetMapper CASE_11 = new GetMapper(11);
    public static final GetMapper CASE_12 = new GetMapper(12);
    public static final GetMapper CASE_13 = new GetMapper(13);
    public static final GetMapper CASE_14 = new GetMapper(14);
    public static final GetMapper CASE_15 = new GetMapper(15);
    public static final GetMapper CASE_16 = new GetMapper(16);
    public static final GetMapper CASE_17 = new GetMapper(17);
    public static final GetMapper CASE_18 = new GetMapper(18);
    public static final GetMapper CASE_19 = new GetMapper(19);
    public static final GetMapper CASE_20 = new GetMapper(20);
    public static final GetMapper CASE_21 = new GetMapper(21);
    public static final GetMapper CASE_22 = new GetMapper(22);
    public static final GetMapper CASE_23 = new GetMapper(23);
    public static final GetMapper CASE_24 = new GetMapper(24);
    public static final GetMapper CASE_25 = new GetMapper(25);
    public static final GetMapper CASE_26 = new GetMapper(26);
    public static final GetMapper CASE_27 = new GetMapper(27);
    public static final GetMapper CASE_28 = new GetMapper(28);
    public static final GetMapper CASE_29 = new GetMapper(29);
    // selects which case of apply runs
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // A successful response completes. A 403 is read as a rejected one-time password and
            // becomes INVALID_OTP. Any other failure is typed from the response.
            case 0:
                io.reactivex.rxjava3.core.Completable completable;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                if (apiResponse.isSuccessful()) {
                    completable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                } else if (apiResponse.code() == 403) {
                    completable = ErrorMapper.toSingleError(new RepositoryException(ErrorType.INVALID_OTP));
                } else {
                    completable = ErrorMapper.responseToSingleError(apiResponse);
                }
                return completable;
            case 1:
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                FileUrl fileUrl = (FileUrl) apiResponse2.body();
                // The body must be present and the response successful; otherwise the error is a
                // generic UNKNOWN_ERROR, not a type derived from the response.
                return (!apiResponse2.isSuccessful() || fileUrl == null) ? io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR)) : io.reactivex.rxjava3.core.Single.just(fileUrl);
            case 2:
                return io.reactivex.rxjava3.core.Single.just((List) obj);
            case 3:
                retrofit2.Response apiResponse3 = (retrofit2.Response) obj;
                Type listType = RenleTraServiceImpl.LIST_TYPE;
                // Reading the body only on success folds both failure cases together: a
                // non-success response and a successful one with a null body both reach the error
                // path below.
                List list2 = apiResponse3.isSuccessful() ? (List) apiResponse3.body() : null;
                if (list2 != null) {
                    return io.reactivex.rxjava3.core.Single.just(list2);
                }
                // The error type comes from the response even when it was successful with an empty
                // body.
                RepositoryException usageException = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse3));
                Timber.w(usageException);
                return io.reactivex.rxjava3.core.Single.error(usageException);
            case 4:
                Throwable th = (Throwable) obj;
                Type listType2 = RenleTraServiceImpl.LIST_TYPE;
                Timber.w(th);
                // Logs the raw throwable at warn level and emits it as a Maybe error wrapped with
                // the mapped type; cases 6 and 11 do the same for Single and Maybe.
                return io.reactivex.rxjava3.core.Maybe.error(new RepositoryException(ErrorMapper.errorTypeOf(th)));
            case 5:
                return ((Invite) obj).getInvitationResponse();
            case 6:
                Throwable th2 = (Throwable) obj;
                Timber.w(th2);
                return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(th2)));
            case 7:
                retrofit2.Response apiResponse4 = (retrofit2.Response) obj;
                CircleAccount circleAccount = (CircleAccount) apiResponse4.body();
                return (!apiResponse4.isSuccessful() || circleAccount == null) ? io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR)) : io.reactivex.rxjava3.core.Single.just(circleAccount);
            case 8:
                PricePlan pricePlan = (PricePlan) obj;
                // Drive ranking counts only when the plan both enables and allows it; for example,
                // enabled true and allowed false gives FALSE.
                return Boolean.valueOf(pricePlan.getData().getDriveRankingEnabled() && pricePlan.getData().getDriveRankingAllowed());
            case 9:
                return ((Account) obj).getPricePlanCurrent();
            case 10:
                // Emits each of the plan's types as a separate Flowable item, in iteration order.
                return io.reactivex.rxjava3.core.Flowable.fromIterable(((PricePlan) obj).getTypes());
            case 11:
                Throwable th7 = (Throwable) obj;
                Timber.w(th7);
                return io.reactivex.rxjava3.core.Maybe.error(new RepositoryException(ErrorMapper.errorTypeOf(th7)));
            case 12:
                PricePlan pricePlan2 = (PricePlan) obj;
                // Feedback is available only when both the allowed and enabled flags are true.
                return Boolean.valueOf(pricePlan2.getData().getSendFeedbackAllowed() && pricePlan2.getData().getSendFeedbackEnabled());
            case 13:
                List list3 = (List) obj;
                // An empty list is treated as a failure and logged at error level, while a
                // non-empty list passes through unchanged.
                if (!list3.isEmpty()) {
                    return io.reactivex.rxjava3.core.Maybe.just(list3);
                }
                RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                Timber.e(repositoryException);
                return io.reactivex.rxjava3.core.Maybe.error(repositoryException);
            case 14:
                Throwable th3 = (Throwable) obj;
                int i5 = io.reactivex.rxjava3.core.Flowable.bufferSize();
                // Replaces the error with an empty Flowable, so the stream completes quietly
                // without emitting.
                return io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE;
            case 15:
                return ErrorMapper.toSingleError((Throwable) obj);
            case 16:
                Throwable th8 = (Throwable) obj;
                Timber.w(th8);
                // Both the raw throwable and its wrapped form are logged before the wrapped one is
                // emitted as a Flowable error.
                RepositoryException wrapped = ErrorMapper.toRepositoryException(th8);
                Timber.w(wrapped);
                return io.reactivex.rxjava3.core.Flowable.error(wrapped);
            case 17:
                retrofit2.Response apiResponse5 = (retrofit2.Response) obj;
                if (apiResponse5.isSuccessful()) {
                    // Three outcomes: success with a body emits the list, success without a body
                    // gives UNKNOWN_ERROR, and failure is typed from the response.
                    List list4 = (List) apiResponse5.body();
                    if (list4 != null) {
                        return io.reactivex.rxjava3.core.Single.just(list4);
                    }
                    RepositoryException emptyBodyException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.e(emptyBodyException);
                    return io.reactivex.rxjava3.core.Single.error(emptyBodyException);
                }
                return ErrorMapper.responseToMaybeError(apiResponse5);
            case 18:
                Collection values = ((Device) obj).getData(SingleDeviceData.class).getPresetMessages().values();
                // Copies the preset messages into a new ArrayList instead of returning the map's
                // values view; case 19 is identical.
                return new ArrayList(values);
            case 19:
                Collection values2 = ((Device) obj).getData(SingleDeviceData.class).getPresetMessages().values();
                return new ArrayList(values2);
            case 20:
                io.reactivex.rxjava3.core.Observable observable = (io.reactivex.rxjava3.core.Observable) obj;
                p1.ChildDashboardCompanion callback = ChildDashboardFragment.CALLBACK;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Merges two views of the same stream. One is debounced by 500 ms and then
                // filtered by PricePlanFeaturePredicate.NEGATION, so a value reaches that filter
                // only after 500 ms without a newer one. The other passes true values straight
                // through via PREDICATE_5. Both feed one output.
                return io.reactivex.rxjava3.core.Observable.merge(new io.reactivex.rxjava3.internal.operators.observable.ObservableFilter<>(observable.debounce(500L, timeUnit), PricePlanFeaturePredicate.NEGATION), new io.reactivex.rxjava3.internal.operators.observable.ObservableFilter<>(observable, PlanPredicate.PREDICATE_5));
            case 21:
                Throwable th4 = (Throwable) obj;
                Timber.e(th4);
                String id = ZoneId.systemDefault().getId();
                // On failure, falls back to a time zone info whose only filled-in field is the
                // device's default zone id, such as "Europe/Berlin"; the remaining strings are
                // empty and the first field is null.
                return new ParentalControlTimeZoneInfo(null, "", "", "", "", "", "", "", id, "");
            case 22:
                return java.util.Collections.emptyList();
            case 23:
                return HomeBaseViewModel.BannerType.NoBanner;
            case 24:
                return Boolean.FALSE;
            case 25:
                List list5 = (List) obj;
                // Maps each list element with PropertySelector.PROFILE_ID and collects the results
                // into a new list in the same order.
                return (List) list5.stream().map(PropertySelector.PROFILE_ID).collect(Collectors.toList());
            case 26:
                return Boolean.FALSE;
            case 27:
                return ((Permission) obj).name;
            case 28:
                Throwable th5 = (Throwable) obj;
                Timber.w(th5);
                // Logs the failure and asks WorkManager to retry the work rather than failing it;
                // the default branch does the same.
                return new androidx.work.ListenableWorker.Result.Retry();
            default:
                Throwable th6 = (Throwable) obj;
                Timber.w(th6);
                return new androidx.work.ListenableWorker.Result.Retry();
        }
    }

    public GetMapper(int i) {
        this.kind = i;
    }
}
