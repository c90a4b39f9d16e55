/*
 * Sends support emails and map feedback to the app server as queued POST tasks. Both request
 * methods call beforeRequest, fill in an email from the UserManager, wrap the data in a task bound
 * to the shared Model and pass it to the model's task scheduler as a unique task with the caller's
 * callback. Map feedback is turned into JSON with the model's Gson and carried as the message of
 * an EmailSupportRequest, so both task types send the same request type to the same path and
 * differ only in response type and task name.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.EmailSupportRequest;
import com.talvario.sdk.types.EmailSupportResponse;
import com.talvario.sdk.types.MapFeedbackRequest;
import com.talvario.sdk.types.MapFeedbackResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SupportManager  extends AbstractManager {

    public class EmailSupportTask extends AppServerAsyncTask<EmailSupportRequest, EmailSupportResponse> {
        public EmailSupportTask(EmailSupportRequest requestData, QueuedNetworkCallback<EmailSupportResponse> callback, Model model) {
            super(AppServerAsyncTask.HttpMethod.POST,
                    "/mobile/v3/email_support",
                    requestData,
                    new TypeToken<EmailSupportRequest>(){}.getType(),
                    new TypeToken<EmailSupportResponse>(){}.getType(),
                    callback,
                    "EmailSupportRequestTask",
                    model
            );
        }
    }

    /**
     * Takes an EmailSupportRequest rather than a MapFeedbackRequest because mapFeedbackRequest
     * converts the feedback into that form before building the task; only the response type is
     * specific to map feedback.
     */
    public class MapFeedbackTask extends AppServerAsyncTask<EmailSupportRequest, MapFeedbackResponse> {
        public MapFeedbackTask(EmailSupportRequest requestData, QueuedNetworkCallback<MapFeedbackResponse> callback, Model model) {
            super(AppServerAsyncTask.HttpMethod.POST,
                    "/mobile/v3/email_support",
                    requestData,
                    new TypeToken<EmailSupportRequest>(){}.getType(),
                    new TypeToken<MapFeedbackResponse>(){}.getType(),
                    callback,
                    "MapFeedbackRequestTask",
                    model
            );
        }
    }

    public SupportManager(Model model) {
        super(model);

        // The field is declared at the end of the class but set here; both request methods read
        // it, so it must be set before either one runs.
        this.userManager = UserManager.get(model.getContext());
    }

    public void emailSupportRequest(EmailSupportRequest data, QueuedNetworkCallback<EmailSupportResponse> callback) {
        beforeRequest();

        // A caller-supplied email is kept; only a null one is replaced with the UserManager's
        // address.
        if (data.email == null) {
            data.email = userManager.getUserEmail();
        }

        EmailSupportTask task = new EmailSupportTask(data, callback, model);
        model.getTaskScheduler().runUniqueTask(task, callback);
    }

    public void mapFeedbackRequest(MapFeedbackRequest body, QueuedNetworkCallback<MapFeedbackResponse> callback) {
        beforeRequest();

        Type type = new TypeToken<MapFeedbackRequest>() {}.getType();
        String message = model.getGson().toJson(body, type);
        EmailSupportRequest r = new EmailSupportRequest(message);
        // Unlike emailSupportRequest, the email here is always overwritten with the UserManager's
        // value.
        r.email = userManager.getUserEmail();

        MapFeedbackTask task = new MapFeedbackTask(r, callback, model);
        model.getTaskScheduler().runUniqueTask(task, callback);
    }

    public final UserManager userManager;

}
