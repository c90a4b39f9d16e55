/*
 * Shows a one-button informational dialog about a price plan upgrade and, in the same call, queues
 * a background job carrying the feature name.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature;
import com.dallenia.safepath.family.core.jobintentservice.PricePlanUpgradeJobInfoIntentService;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import jobs.JobEnqueuer;
import app.resources4.StringIds;

public final class PricePlanUpgradeDialogs {
    @Deprecated
    public static void showPricePlanUpgrade(
            Context context,
            int titleId,
            int messageId,
            PricePlanUpgradeFeature feature,
            DialogInterface.OnDismissListener onDismissListener) {
        // A null context ends the call with no dialog and no job.
        if (context == null) {
            return;
        }

        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.cornerRadius(6f, null);
        dialog.title(titleId, null);
        dialog.message(messageId, null, null);
        dialog.positiveButton(StringIds.ok, null, null);

        Intent intent = new Intent(context, PricePlanUpgradeJobInfoIntentService.class);
        // The feature is sent as its toString text; a null feature throws here, before anything is
        // shown.
        intent.putExtra("EXTRA_PRICE_PLAN_UPGRADE_FEATURE", feature.toString());
        JobEnqueuer.enqueueWork(context, PricePlanUpgradeJobInfoIntentService.class, 10010, intent);

        // Without a listener, the dialog keeps its default dismiss behavior.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        dialog.show();
    }
}
