/*
 * Turns failures from Retrofit responses and throwables into ErrorType values and exceptions, and
 * turns an ErrorType into a user-facing string. Status codes go through errorTypeFromResponse and
 * throwables through errorTypeOf. Either result is wrapped in a RepositoryException that the
 * RxJava helpers emit as an error, most of them after logging it with Timber. Error bodies that
 * carry an API code become a RequestErrorException holding an ApiErrorCode instead, and
 * ensureApiError keeps those exceptions apart from the rest. Every member is static, and the class
 * keeps no state between calls.
 */
package api.error;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.exception.RequestErrorException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import com.dallenia.safepath.family.core.data.service.ErrorLogConsumer;
import app.resources4.StringIds;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;


public final class ErrorMapper {

    public static String getErrorMessage(Context context, ErrorType errorType) {
        // This is also the result when errorType is null, and for any type without its own case,
        // such as CLIENT_ERROR or LEGAL_DOCUMENTS_ACCEPTANCE.
        String defaultMessage = context.getString(StringIds.error_unknown);
        if (errorType != null) {
            switch (errorType) {
                case AUTH_ERROR:
                    defaultMessage = context.getString(StringIds.error_authentication);
                    break;
                case SERVER_ERROR:
                    defaultMessage = context.getString(StringIds.error_server);
                    break;
                case NO_CONNECTION:
                    defaultMessage = context.getString(StringIds.error_no_connection);
                    break;
                case FCM_ERROR:
                    defaultMessage = context.getString(StringIds.error_gcm);
                    break;
                case UPDATE_AVAILABLE:
                    defaultMessage = context.getString(StringIds.error_update_available);
                    break;
                case FORCE_LOGOUT:
                    defaultMessage = context.getString(StringIds.error_force_logout);
                    break;
                case SUBSCRIPTION_PAYMENT_REQUIRED:
                    defaultMessage = context.getString(StringIds.error_billing_expired_account);
                    break;
                case SUBSCRIPTION_FEATURE_NOT_ALLOWED:
                    defaultMessage = context.getString(StringIds.error_billing_priceplan_limit);
                    break;
                case FORBIDDEN:
                    defaultMessage = context.getString(StringIds.error_forbidden);
                    break;
                case TO_MANY_REQUESTS:
                    defaultMessage = context.getString(StringIds.error_to_many_requests);
                    break;
                case MAX_AREAS_REACHED:
                    defaultMessage = context.getString(StringIds.error_max_areas_reached);
                    break;
                case CONFLICT:
                    defaultMessage = context.getString(StringIds.error_conflict);
                    break;
                case UNKNOWN_ERROR:
                default:
                    break;
            }
        }
        return defaultMessage;
    }

    /**
     * A RepositoryException gives back the type it already carries, so mapping it again does not
     * change it. A null throwable fails both instanceof tests and gives UNKNOWN_ERROR.
     */
    public static ErrorType errorTypeOf(Throwable t) {
        if (t instanceof RepositoryException) {
            return ((RepositoryException) t).errorType;
        } else if (t instanceof IOException) {
            return ErrorType.NO_CONNECTION;
        } else {
            return ErrorType.UNKNOWN_ERROR;
        }
    }

    public static ErrorType errorTypeFromResponse(Response<?> response) {
        int code = response.code();
        // The exact codes are tested before the ranges, so 401 gives AUTH_ERROR rather than
        // CLIENT_ERROR. A status with no exact match falls to a range: 403 gives CLIENT_ERROR and
        // 503 gives SERVER_ERROR. 602 lies outside both ranges and only matches by its own test,
        // and any other code, such as 302, gives UNKNOWN_ERROR.
        if (code == 401)
            return ErrorType.AUTH_ERROR;
        else if (code == 404)
            return ErrorType.FORCE_LOGOUT;
        else if (code == 602)
            return ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED;
        else if (code == 402)
            return ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED;
        else if (code == 429)
            return ErrorType.TO_MANY_REQUESTS;
        else if (code == 409)
            return ErrorType.CONFLICT;
        else if (code == 451)
            return ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE;
        else if (code >= 400 && code < 500)
            return ErrorType.CLIENT_ERROR;
        else if (code >= 500 && code < 600)
            return ErrorType.SERVER_ERROR;
        else
            return ErrorType.UNKNOWN_ERROR;
    }

    /**
     * The throwable is handed to Timber.w before mapping because the returned exception keeps only
     * the ErrorType, not the original cause.
     */
    public static Completable toSingleError(Throwable t) {
        Timber.w(t);
        // The exception is built once, when this method runs. doOnError passes it to
        // ErrorLogConsumer each time a subscriber receives the error.
        return Completable.error(toRepositoryException(t))
                .doOnError(ErrorLogConsumer.INSTANCE);
    }

    /**
     * Both the original throwable and its mapped RepositoryException go to Timber.w.
     */
    public static <T> Maybe<T> toObservableError(Throwable t) {
        Timber.w(t);
        RepositoryException error = toRepositoryException(t);
        Timber.w(error);
        return Maybe.error(error);
    }

    public static <T> Maybe<T> responseToObservableError(Response<?> response) {
        // Only the status code is used here; the error body is never read.
        RepositoryException t = responseToRepositoryException(response);
        Timber.w(t);
        return Maybe.error(t);
    }

    public static <T> Single<T> toMaybeError(Throwable t) {
        Timber.w(t);
        RepositoryException error = toRepositoryException(t);
        Timber.w(error);
        return Single.error(error);
    }

    public static <T> Single<T> responseToMaybeError(Response<?> response) {
        RepositoryException t = responseToRepositoryException(response);
        Timber.w(t);
        return Single.error(t);
    }

    public static RequestErrorException parseRequestError(ResponseBody body, Gson gson) {
        try {
            // body.string() reads the whole body, so the body cannot be parsed again after this
            // call. If the body is not a JSON object, the parse throws JsonSyntaxException. If it
            // parses to null or lacks "code", the call throws NullPointerException.
            JsonObject jsonObject = gson.fromJson(body.string(), JsonObject.class);
            // {"code":4009} gives CONFLICT, and a number that no constant uses gives UNKNOWN_ERROR
            // through fromCode.
            return new RequestErrorException(ApiErrorCode.fromCode(jsonObject.get("code").getAsInt()));
        } catch (NullPointerException | IOException | JsonSyntaxException e) {
            Timber.e("Failed to parse error response:%s", new Object[]{e.getMessage()});
            return new RequestErrorException(ApiErrorCode.UNKNOWN_ERROR);
        }
    }

    /**
     * Only a 400 response with a non-null errorBody() is converted to a RequestErrorException. On
     * any other status, or if conversion throws IOException, the status code alone picks the
     * RepositoryException type.
     */
    public static Throwable parseErrorBody(Response<?> response, Retrofit apiGson) {
        if (response.code() == 400 && response.errorBody() != null) {
            // Asks the Retrofit instance's registered converter factories for a converter from a
            // response body to ApiErrorCode. Because skipPast is null, no factory is skipped.
            Converter converter = apiGson.nextResponseBodyConverter(null, ApiErrorCode.class, new Annotation[0]);
            try {
                ApiErrorCode errorCode = (ApiErrorCode)converter.convert(response.errorBody());
                return new RequestErrorException(errorCode);
            } catch (IOException e) {
                Timber.e("Failed to parse error response:%s", new Object[]{e.getMessage()});
            }
        }
        return new RepositoryException(errorTypeFromResponse(response));
    }

    public static Throwable ensureApiError(Throwable throwable) {
        // A RequestErrorException is returned as it is. Anything else, including an existing
        // RepositoryException, is wrapped in a new RepositoryException whose type comes from
        // errorTypeOf, so an IOException gives NO_CONNECTION.
        return (throwable instanceof RequestErrorException) ? throwable : new RepositoryException(errorTypeOf(throwable));
    }

    public static RepositoryException toRepositoryException(Throwable t) {
        // A new instance is created even when t is already a RepositoryException; it carries the
        // same errorType.
        return new RepositoryException(errorTypeOf(t));
    }

    public static RepositoryException responseToRepositoryException(Response<?> response) {
        return new RepositoryException(errorTypeFromResponse(response));
    }

    /**
     * Unlike the other response mappers, this one does not pass the mapped exception to Timber.w.
     */
    public static Completable responseToSingleError(Response<?> response) {
        return Completable.error(responseToRepositoryException(response))
                .doOnError(ErrorLogConsumer.INSTANCE);
    }

    /** The same as ensureApiError, under the name the call-block screen uses. */
    public static Throwable parseThrowable(Throwable throwable) {
        return ensureApiError(throwable);
    }

}
