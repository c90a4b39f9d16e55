/*
 * Holds the views of a tampered-permissions list under a root ConstraintLayout. These are eight
 * DashboardItemBinding rows, seven plain View separators named firstLine to seventhLine, a title
 * and a subtitle TextView and a send-instructions Button. Nothing here inflates or looks views up;
 * the constructor stores what it is given, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.DashboardItemBinding;

/**
 * Views of fragment_tampered_permissions_list (TamperedPermissionsListFragment): one row per
 * permission, the separator lines between them and the send-instructions button. The fragment
 * looks them up one by one and builds this holder.
 */
public final class TamperedPermissionsListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Rows are nested bindings, so a row's inner views are reached through these fields and not
     * through this class.
     */
    public final DashboardItemBinding backgroundRefreshView;
    public final DashboardItemBinding batteryOptimizationOffView;
    public final View fifthLine;
    public final View firstLine;
    public final View fourthLine;
    public final DashboardItemBinding locationAccessView;
    public final DashboardItemBinding locationServicesView;
    public final DashboardItemBinding physicalActivityView;
    public final DashboardItemBinding powerSavingView;
    public final DashboardItemBinding preciseLocationView;
    public final DashboardItemBinding pushNotificationView;
    public final View secondLine;
    public final Button sendInstructionsButton;
    public final View seventhLine;
    public final View sixthLine;
    public final TextView subtitleTextView;
    public final View thirdLine;
    public final TextView titleTextView;

    /**
     * After root, the parameters follow the alphabetical order of the field names, not the order
     * on screen: fifthLine comes before firstLine, and seventhLine comes before sixthLine. Rows
     * and lines each share one type, so a swap still compiles and fills the wrong field, and no
     * argument is null-checked.
     */
    public TamperedPermissionsListBinding(ConstraintLayout root, DashboardItemBinding backgroundRefreshView, DashboardItemBinding batteryOptimizationOffView, View fifthLine, View firstLine, View fourthLine, DashboardItemBinding locationAccessView, DashboardItemBinding locationServicesView, DashboardItemBinding physicalActivityView, DashboardItemBinding powerSavingView, DashboardItemBinding preciseLocationView, DashboardItemBinding pushNotificationView, View secondLine, Button sendInstructionsButton, View seventhLine, View sixthLine, TextView subtitleTextView, View thirdLine, TextView titleTextView) {
        this.root = root;
        this.backgroundRefreshView = backgroundRefreshView;
        this.batteryOptimizationOffView = batteryOptimizationOffView;
        this.fifthLine = fifthLine;
        this.firstLine = firstLine;
        this.fourthLine = fourthLine;
        this.locationAccessView = locationAccessView;
        this.locationServicesView = locationServicesView;
        this.physicalActivityView = physicalActivityView;
        this.powerSavingView = powerSavingView;
        this.preciseLocationView = preciseLocationView;
        this.pushNotificationView = pushNotificationView;
        this.secondLine = secondLine;
        this.sendInstructionsButton = sendInstructionsButton;
        this.seventhLine = seventhLine;
        this.sixthLine = sixthLine;
        this.subtitleTextView = subtitleTextView;
        this.thirdLine = thirdLine;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
