/*
 * Another caseId-switched RxJava Consumer for the safe-zone management activity, this one writing
 * results into its views. Case 0 turns an emitted Address into text via AddressFormatter, case 1
 * checks an emitted radius against the activity's radiusRange and shows or hides the warning
 * bubble, and the remaining cases map a Throwable to an ErrorType and report it. Both error paths
 * share one rule: UNKNOWN_ERROR gets a dialog with a SafeZoneDismissListener, any other type goes
 * to showError; they differ only in the analytics event and the listener's id.
 */
package app.safezone;

import android.location.Address;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import java.util.Locale;

import api.error.ErrorMapper;
import api.error.ErrorType;
import app.resources4.StringIds;
import app.ui.binding2.TimeLimitsBinding;
import parentalcontrol.timelimit.AddressFormatter;

import format.LengthFormatter;

public final class SafeZoneManagementUiConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int caseId;
    public final SafeZoneManagementActivity activity;

    public SafeZoneManagementUiConsumer(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
        this.caseId = i;
        this.activity = safeZoneManagementActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        SafeZoneManagementActivity safeZoneManagementActivity = this.activity;
        int radius;
        Address address;
        TextView warningText;
        Locale locale;
        String format;
        String radiusText;
        String message;
        SpannableString spannableString;
        StyleSpan styleSpan;
        int start;
        switch (i) {
            case 0: {
                address = (Address) obj;
                safeZoneManagementActivity.setAddressText(AddressFormatter.format(address));
                return;
            }
            case 1: {
                radius = (Integer) obj;
                // A value equal to min or max counts as in range and hides the warning: with min
                // 100 and max 500, 99 shows the minimum message, 100 and 500 hide it, and 501
                // shows the maximum message.
                if (radius < safeZoneManagementActivity.radiusRange.getMin()) {
                    warningText = ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).limitValueText;
                    locale = Locale.getDefault();
                    format = safeZoneManagementActivity.getString(StringIds.area_management_warning_bubble_minimum_radius);
                    // The bound is formatted once and used both as the format argument and as the
                    // text searched for, so the bold span lands on the inserted value.
                    radiusText = LengthFormatter.format(safeZoneManagementActivity, safeZoneManagementActivity.radiusRange.getMin());
                    message = String.format(locale, format, radiusText);
                    spannableString = new SpannableString(message);
                    // bold span over the radius value
                    styleSpan = new StyleSpan(1);
                    // Span bounds come from locating radiusText in the final message: for "Radius
                    // must be at least 100 m" with radiusText "100 m", start is 24 and the end is
                    // 29.
                    start = message.indexOf(radiusText);
                    spannableString.setSpan(styleSpan, start, radiusText.length() + start, 33);
                    // The text and the trailing icon are made visible together; the in-range
                    // branch hides both together.
                    warningText.setText(spannableString);
                    ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).limitValueText.setVisibility(View.VISIBLE);
                    ((ImageView) ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).trailingItem).setVisibility(View.VISIBLE);
                    return;
                } else if (radius > safeZoneManagementActivity.radiusRange.getMax()) {
                    warningText = ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).limitValueText;
                    locale = Locale.getDefault();
                    format = safeZoneManagementActivity.getString(StringIds.area_management_warning_bubble_maximum_radius);
                    radiusText = LengthFormatter.format(safeZoneManagementActivity, safeZoneManagementActivity.radiusRange.getMax());
                    message = String.format(locale, format, radiusText);
                    spannableString = new SpannableString(message);
                    // bold span over the radius value
                    styleSpan = new StyleSpan(1);
                    start = message.indexOf(radiusText);
                    spannableString.setSpan(styleSpan, start, radiusText.length() + start, 33);
                    warningText.setText(spannableString);
                    ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).limitValueText.setVisibility(View.VISIBLE);
                    ((ImageView) ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).trailingItem).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).limitValueText.setVisibility(View.GONE);
                    ((ImageView) ((TimeLimitsBinding) safeZoneManagementActivity.binding.warningBubble).trailingItem).setVisibility(View.GONE);
                    // An in-range radius hides the warning text and icon but leaves the earlier
                    // message text in the view.
                    return;
                }
            }
            case 2: {
                Throwable th = (Throwable) obj;
                // Only this error path records the SafezoneError event; the default path handles
                // errors the same way without it.
                safeZoneManagementActivity.analytics.trackEvent("SafezoneError");
                ErrorType errorType = ErrorMapper.errorTypeOf(th);
                // UNKNOWN_ERROR gets a dialog whose dismissal goes to SafeZoneDismissListener with
                // id 0; any other type is shown through showError with no listener.
                if (errorType.equals(ErrorType.UNKNOWN_ERROR)) {
                    safeZoneManagementActivity.showErrorDialog(errorType, new SafeZoneDismissListener(safeZoneManagementActivity, 0));
                    return;
                } else {
                    safeZoneManagementActivity.showError(errorType);
                    return;
                }
            }
            default: {
                Throwable th = (Throwable) obj;
                ErrorType errorType = ErrorMapper.errorTypeOf(th);
                if (errorType.equals(ErrorType.UNKNOWN_ERROR)) {
                    // Same split as case 2, but the dismiss listener gets id 1 instead of 0.
                    safeZoneManagementActivity.showErrorDialog(errorType, new SafeZoneDismissListener(safeZoneManagementActivity, 1));
                    return;
                } else {
                    safeZoneManagementActivity.showError(errorType);
                    return;
                }
            }
        }
    }
}
