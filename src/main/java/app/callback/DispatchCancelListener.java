/*
 * Acts as a dialog cancel callback whose action is fixed by the integer kind given at
 * construction: kind 0 finishes a WebViewActivity, kind 1 finishes a BaseActivity, and every other
 * value sends a cancel event through a FilterAnalytics tracker. The target must have the type its
 * kind's branch casts to, or onCancel throws ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.DialogInterface;

import com.dallenia.safepath.family.core.activity.WebViewActivity;

import analytics.AnalyticsEvent2;
import app.delta.UtilHelpers;
import dialogs.FilterAnalytics;
import presentation.BaseActivity;

/**
 * Shared dialog cancel listener that runs one of several handlers, selected by {@code kind}.
 */
public final class DispatchCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DispatchCancelListener(Object paramObject, int paramInt) {
        kind = paramInt;
        target = paramObject;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        switch (kind) {
            case 0:
                Activity webViewActivity = (WebViewActivity) target;
                UtilHelpers.checkParameterNotNull(webViewActivity, "this$0");
                webViewActivity.finish();
                break;
            case 1:
                Activity baseActivity = (BaseActivity) target;
                baseActivity.finish();
                break;
            default:
                // Any kind other than 0 and 1, negatives included, lands here; nothing is closed,
                // and only the FilterActionBtn event with FilterSettingsAction set to Cancel is
                // sent.
                FilterAnalytics filterAnalytics = (FilterAnalytics) target;
                UtilHelpers.checkParameterNotNull(filterAnalytics, "this$0");
                AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
                analyticsEvent2.put("FilterSettingsAction", "Cancel");
                filterAnalytics.tracker.track("FilterActionBtn", analyticsEvent2);
                break;
        }
    }
}
