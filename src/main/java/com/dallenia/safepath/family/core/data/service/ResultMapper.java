/*
 * Shared, stateless RxJava functions for service chains. In apply, caseIndex picks a branch, and
 * each static instance fixes one case. The lambda constants cover further response, usage and
 * price-plan mappings. The branches do five kinds of work. Some turn a throwable into an error
 * source, and some check a Retrofit response, emitting its body or a RepositoryException. Others
 * read a flag from a PricePlan or Profile, give a fixed fallback, or turn a throwable into a
 * WorkManager Failure. Input is cast per case, so passing an instance the wrong type throws
 * ClassCastException.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import androidx.work.ListenableWorker;

import com.dallenia.safepath.family.core.data.model.RenleTraItem;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.VersionsResponse;
import com.dallenia.safepath.family.core.data.model.circle.CircleCategory;
import com.dallenia.safepath.family.core.data.model.circle.CircleUrlResponse;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.tbruyelle.rxpermissions3.Permission;

import api.error.ErrorMapper;
import api.error.ErrorType;

import java.time.Duration;
import java.util.List;

public final class ResultMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Each constant uses the case of its own number, and the names do not always match the code.
     * Cases 0 and 1 behave the same, and so do cases 17 and 18. falseOnErrorLogged does not log
     * anything.
     */
    public static final ResultMapper errorMapperPrimary = new ResultMapper(0);
    public static final ResultMapper errorMapperSecondary = new ResultMapper(1);
    public static final ResultMapper repositoryErrorWrapper = new ResultMapper(2);
    public static final ResultMapper repositoryErrorReporter = new ResultMapper(3);
    public static final ResultMapper renleTraDurationSelector = new ResultMapper(4);
    public static final ResultMapper usageErrorHandler = new ResultMapper(5);
    public static final ResultMapper circleUrlMapper = new ResultMapper(6);
    public static final ResultMapper versionsMapper = new ResultMapper(7);
    public static final ResultMapper genericErrorMapper = new ResultMapper(8);
    public static final ResultMapper unknownErrorIgnorer = new ResultMapper(9);
    public static final ResultMapper emptyResponseMapper = new ResultMapper(10);
    public static final ResultMapper sendFeedbackEnabledMapper = new ResultMapper(11);
    public static final ResultMapper driveRankingEnabledMapper = new ResultMapper(12);
    public static final ResultMapper responseErrorMapper = new ResultMapper(13);
    public static final ResultMapper profileResponseMapper = new ResultMapper(14);
    public static final ResultMapper listToSingleMapper = new ResultMapper(15);
    public static final ResultMapper throwableToFailure = new ResultMapper(16);
    public static final ResultMapper falseOnError = new ResultMapper(17);
    public static final ResultMapper falseOnErrorLogged = new ResultMapper(18);
    public static final ResultMapper shareLocationEnabledMapper = new ResultMapper(19);
    public static final ResultMapper emptyOnError = new ResultMapper(20);
    public static final ResultMapper permissionNameMapper = new ResultMapper(21);
    public static final ResultMapper workErrorResultOne = new ResultMapper(22);
    public static final ResultMapper workErrorResultTwo = new ResultMapper(23);
    public static final ResultMapper workErrorResultThree = new ResultMapper(24);
    public static final ResultMapper workErrorResultFour = new ResultMapper(25);
    /** A history response's items; a failed response throws its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<List>, List> historyListMapper = response -> {
        // A failed response throws, so the chain errors with the repository exception. A
        // successful response with a null body yields an empty list.
        if (!response.isSuccessful()) {
            throw ErrorMapper.responseToRepositoryException(response);
        }
        return response.body() != null ? response.body() : java.util.Collections.emptyList();
    };
    /** A failed usage request errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Maybe> usageFallback = ErrorMapper::toObservableError;
    /** Hands the usage list on for the duration lookup. */
    public static final io.reactivex.rxjava3.functions.Function<List, io.reactivex.rxjava3.core.Single> usageDurationMapper = io.reactivex.rxjava3.core.Single::just;
    /** The plan's daily e-mail switch (a plan without data has none). */
    public static final io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.PricePlan, Boolean> renewMapper =
            plan -> plan.getData() != null && plan.getData().getDailyEmailEnabled();
    /** The offered plans, cheapest tier first. */
    public static final io.reactivex.rxjava3.functions.Function<List<com.dallenia.safepath.family.core.data.model.PricePlan>, List<com.dallenia.safepath.family.core.data.model.PricePlan>> pricePlanListMapper = plans -> {
        // Sorting a copy leaves the caller's list unchanged. Null tiers sort first, so tiers [3,
        // null, 1] become [null, 1, 3].
        List<com.dallenia.safepath.family.core.data.model.PricePlan> sorted = new java.util.ArrayList<>(plans);
        sorted.sort(java.util.Comparator.comparing(com.dallenia.safepath.family.core.data.model.PricePlan::getTier, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
        return sorted;
    };
    /** The account's current price plan. */
    public static final io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.Account, com.dallenia.safepath.family.core.data.model.PricePlan> accountPlanMapper =
            com.dallenia.safepath.family.core.data.model.Account::getPricePlanCurrent;
    /** The plan's limits per device type (none when the plan lists none). */
    public static final io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.PricePlan, Iterable<com.dallenia.safepath.family.core.data.model.PricePlanDeviceType>> deviceTypesMapper =
            plan -> plan.getTypes() != null ? plan.getTypes() : java.util.Collections.emptyList();
    /** The account and drive workers' error results (logged, then Failure). */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, ListenableWorker.Result> ACCOUNT =
            throwable -> (ListenableWorker.Result) workErrorResultOne.apply(throwable);
    public static final io.reactivex.rxjava3.functions.Function<Throwable, ListenableWorker.Result> DRIVE =
            throwable -> (ListenableWorker.Result) workErrorResultTwo.apply(throwable);

    /**
     * Values 0 to 24 pick their own branch. 25 and every other value reach the default.
     */
    public final int caseIndex;

    public ResultMapper(int caseIndex) { this.caseIndex = caseIndex; }

    @Override
    public Object apply(Object it) {
        switch (caseIndex) {
            case 0:
                return ErrorMapper.toSingleError((Throwable) it);
            case 1:
                return ErrorMapper.toSingleError((Throwable) it);
            case 2: {
                Throwable throwable = (Throwable)it;
                Timber.w(throwable);
                // The original throwable is kept as the cause of the RepositoryException.
                return io.reactivex.rxjava3.core.Single.error(new RepositoryException(throwable));
            }
            case 3: {
                // Only the error type from ErrorMapper.errorTypeOf is kept, not the original
                // throwable.
                RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeOf((Throwable) it));
                Timber.w(exception);
                return io.reactivex.rxjava3.core.Single.error(exception);
            }
            case 4: {
                // Duration.ZERO is the result when no item has the id "all". The first matching
                // item wins. For example, items "day" and then "all" with 5 minutes give 5
                // minutes, and a later "all" item is never read.
                Duration duration = Duration.ZERO;
                for (RenleTraItem renleTraItem : (List<RenleTraItem>) it) {
                    if ("all".equals(renleTraItem.getId())) {
                        duration = renleTraItem.getDuration();
                        break;
                    }
                }
                return duration;
            }
            case 5: {
                Throwable usageError = (Throwable) it;
                // Logs the throwable and re-emits it as it is, without wrapping.
                Timber.w(usageError);
                return io.reactivex.rxjava3.core.Single.error(usageError);
            }
            case 6: {
                retrofit2.Response tokensResponse = (retrofit2.Response)it;
                // An HTTP failure, a null body, a body status other than 200 and a null or empty
                // result list all emit the same UNKNOWN_ERROR. On success only the first result is
                // emitted, so results [a, b] give a.
                if (tokensResponse.isSuccessful()) {
                    CircleUrlResponse circleUrlResponse = (CircleUrlResponse) tokensResponse.body();
                    if (circleUrlResponse == null) {
                        RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.w(repositoryException);
                        return io.reactivex.rxjava3.core.Single.error(repositoryException);
                    } else if (circleUrlResponse.getStatus() != 200) {
                        RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.w(repositoryException);
                        return io.reactivex.rxjava3.core.Single.error(repositoryException);
                    }
                    else if (circleUrlResponse.getResults() == null || circleUrlResponse.getResults().isEmpty())  {
                        RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.w(repositoryException);
                        return io.reactivex.rxjava3.core.Single.error(repositoryException);
                    }
                    return io.reactivex.rxjava3.core.Single.just((CircleCategory) circleUrlResponse.getResults().get(0));
                } else {
                    RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(repositoryException);
                    return io.reactivex.rxjava3.core.Single.error(repositoryException);
                }
            }
            case 7: {
                retrofit2.Response tokensResponse = (retrofit2.Response)it;
                // An HTTP failure and a null body both emit UNKNOWN_ERROR. The server's error
                // details are not kept.
                if (tokensResponse.isSuccessful()) {
                    VersionsResponse versionsResponse = (VersionsResponse) tokensResponse.body();
                    if (versionsResponse == null) {
                        RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.w(repositoryException);
                        return io.reactivex.rxjava3.core.Single.error(repositoryException);
                    }
                    return io.reactivex.rxjava3.core.Single.just(versionsResponse);
                } else {
                    RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(repositoryException);
                    return io.reactivex.rxjava3.core.Single.error(repositoryException);
                }
            }
            // The original throwable goes only to Timber.w. The emitted error is a new
            // UNKNOWN_ERROR.
            case 8: {
                Throwable ex = (Throwable)it;
                Timber.w(ex);
                return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
            }
            // Swallows the error and returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE, the same value cases 10 and 13 return on
            // success.
            case 9: {
                Throwable tw = (Throwable)it;
                Timber.w(tw);
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
            case 10: {
                retrofit2.Response response = (retrofit2.Response)it;
                // On success this returns the completed Completable. On failure the response
                // details are dropped in favour of UNKNOWN_ERROR.
                if (response.isSuccessful()) {
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                } else {
                    RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(repositoryException);
                    return io.reactivex.rxjava3.core.Completable.error(repositoryException);
                }
            }
            case 11:
                // Cases 11 and 12 read the plan's data directly and return the boolean flag.
                return  ((PricePlan) it).getData().getSendFeedbackEnabled();
            case 12:
                return  ((PricePlan) it).getData().getDriveRankingEnabled();
            case 13: {
                retrofit2.Response response = (retrofit2.Response)it;
                // A failed response is handed to ErrorMapper.responseToSingleError, which keeps
                // the server's error, unlike case 10.
                return response.isSuccessful() ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE : ErrorMapper.responseToSingleError(response);
            }
            // A null body goes to Timber.e, while a failed response goes to Timber.w after
            // ErrorMapper.responseToRepositoryException.
            case 14: {
                retrofit2.Response response = (retrofit2.Response)it;
                if (response.isSuccessful()) {
                    Profile profile = (Profile) response.body();
                    if (profile != null) {
                        // The result is a Flowable so that it can serve as a flatMapPublisher
                        // mapper.
                        return io.reactivex.rxjava3.core.Flowable.just(profile);
                    }
                    RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.e(exception);
                    return io.reactivex.rxjava3.core.Flowable.error(exception);
                }
                RepositoryException exception =  ErrorMapper.responseToRepositoryException(response);
                Timber.w(exception);
                return io.reactivex.rxjava3.core.Flowable.error(exception);
            }

            case 15:
                // Emits each list element on its own, in list order.
                return io.reactivex.rxjava3.core.Flowable.fromIterable((List)it);
            case 16:
                return ErrorMapper.toMaybeError((Throwable)it);
            case 17:
                // Cases 17 and 18 ignore their input and return false without logging.
                return false;
            case 18:
                return false;
            case 19:
                // Reads the profile's data directly and returns its share-location flag.
                return ((Profile)it).getData().isShareLocationEnabled();
            case 20:
                // Ignores its input and returns the shared immutable empty list.
                return java.util.Collections.emptyList();
            case 21:
                // Maps a granted or denied permission result to its permission name.
                return ((Permission) it).name;
            // Cases 22 to 24, and the default for 25 and any other index, all pass the throwable
            // to timber.log.Timber.Forest.n and return a WorkManager Failure result.
            case 22:
                Timber.w((Throwable) it);

                return new ListenableWorker.Result.Failure();
            case 23:
                Timber.w((Throwable) it);

                return new ListenableWorker.Result.Failure();
            case 24:
                Timber.w((Throwable) it);

                return new ListenableWorker.Result.Failure();
            default:
                Timber.w((Throwable) it);

                return new ListenableWorker.Result.Failure();
        }
    }
}
