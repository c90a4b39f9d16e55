// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase:firebase-dynamic-links,
// which no registry here serves): without the Firebase back end, the dynamic link the app was opened
// with is the intent's data URI, taken as the deep link. No data gives a null result, as Firebase does.
package dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return Tasks.forResult(data == null ? null : new PendingLinkData(new LinkData(data.toString())));
    }
}
