/*
 * Posts an invitation request and publishes an InviteFriendResponse on the bus for every outcome.
 * On success it hands the response to the friend manager. When the request names a mobile number,
 * each returned text addressed to that number is opened in an SMS composer for the user to send.
 */
package com.talvario.sdk;

import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.widget.Toast;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.FriendMobileText;
import com.talvario.sdk.types.InviteFriendRequest;
import com.talvario.sdk.types.InviteFriendResponse;
import com.talvario.sdk.types.InviteFriendsResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Deprecated
class InviteFriendsTask extends AppServerAsyncTask<InviteFriendRequest, InviteFriendsResponse> {
    private static final String TAG = "InviteFriendTask";
    public List<InviteFriendRequest.Invitee> invitees;
    public final InviteFriendRequest request;
    /**
     * Set in doInBackgroundEndCallback from whether the request carries a mobile number.
     */
    public boolean hasMobile = false;

    public InviteFriendsTask(InviteFriendRequest destinations, QueuedNetworkCallback<InviteFriendsResponse> callback, Model model) {
        super(HttpMethod.POST, "/mobile/v3/invite_friends", destinations, new TypeToken<InviteFriendRequest>() {
        }.getType(), new TypeToken<InviteFriendsResponse>() {
        }.getType(), callback, "InviteFriendTask", model);
        CLog.v(TAG, "InviteFriendTask start " + destinations);
        invitees = destinations.to;
        request = destinations;
    }

    @Override
    public void doInBackgroundEndCallback(InviteFriendsResponse result) {
        CLog.v(TAG, "doInBackgrounEndCallback start");
        if (result.isSuccess) {
            CLog.d(TAG, new StringBuilder("invite response: ").append(result.rawBody).toString());
            CLog.v(TAG, "invited " + invitees);

        }
        // Computed and posted whether or not the call succeeded, so bus listeners also receive
        // failures.
        hasMobile = request.getMobile() != null;
        BusProvider.getInstance().post(new InviteFriendResponse(invitees, result.isSuccess, hasMobile));

        CLog.v(TAG, "doInBackgroundEndCallback end");
    }

    @Override
    public void onPostExecuteCallback(InviteFriendsResponse result) {
        CLog.v(TAG, "onPostExecuteCallback start");

        if (result.isSuccess) {
            model.getFriendManager().handleInviteFriendsResponse(result);

            String inviteMobile = request.getMobile();
            // A request without a mobile number sends no SMS, even on success.
            if (inviteMobile != null) {
                List<FriendMobileText> mobileTexts = result.mobileTexts;
                if (mobileTexts != null && mobileTexts.size() > 0) {
                    for (FriendMobileText mobileText : mobileTexts) {
                        // Only texts whose number equals the requested one are sent, and
                        // duplicates in the list each open a composer.
                        if (inviteMobile.equals(mobileText.mobile)) {
                            CLog.v(TAG, new StringBuilder("Sending text to: ").append(mobileText.mobile).toString());
                            this.sendSms(mobileText.text, mobileText.mobile);
                        }
                    }
                }

            }
        }

        CLog.v(TAG, "onPostExecuteCallback end");
    }

    /**
     * Builds an ACTION_SENDTO intent with an smsto URI and the text in sms_body. Any exception
     * while building or starting it shows a toast and is logged instead of propagating.
     */
    private void sendSms(String message, String mobileNumber) {
        try {
            CLog.v(TAG, "sendSms method");
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this.model.getContext());
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
            smsIntent.setType("text/plain");
            smsIntent.putExtra("sms_body", message);
            smsIntent.setData(Uri.parse("smsto:" + mobileNumber));
            smsIntent.putExtra("exit_on_sent", true);
            // Without a default SMS package the intent is left unpinned, so the system resolves
            // the handler.
            if (defaultSmsPackageName != null) {
                smsIntent.setPackage(defaultSmsPackageName);
            }
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.model.getContext().startActivity(smsIntent);
        } catch (Exception ex) {
            Toast.makeText(this.model.getContext(), "Error sending SMS.  Please send an email instead.", Toast.LENGTH_LONG).show();
            CLog.e(TAG, "sendSms", ex);
        }
    }
}
