package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallenia.safepath.family.core.data.model.drive.TripEventType;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.device.DriveEventStyles;
import app.resources4.StringIds;
import app.ui.DriveEventClickListener;

/**
 * One cell of the drive score's event grid: the event type's icon, how many such events there were
 * and the type's name. Tapping it reports the type to the listener given to {@link #setup}, which
 * marks the chosen cell with {@link #updateSelected}.
 */
public class DriveEventButton extends LinearLayout {

    /** Told which event type the user tapped. */
    public interface OnEventTypeClickedListener {
        void onEventTypeClicked(TripEventType type);
    }

    private final DriveEventStyles styles = new DriveEventStyles();
    public final ImageView iconView;
    public final TextView countView;
    public final TextView labelView;
    public TripEventType type = TripEventType.Unknown;

    public DriveEventButton(Context context) {
        this(context, null);
    }

    public DriveEventButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        iconView = new ImageView(context);
        countView = new TextView(context);
        labelView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        labelView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(countView);
        addView(labelView);
    }

    /** Shows the type's icon, name and count; a tap reports the type to listener. */
    public void setup(TripEventType type, int count, OnEventTypeClickedListener listener) {
        this.type = type;
        List<Integer> icons = iconsFor(type);
        if (icons != null && !icons.isEmpty()) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), icons.get(0)));
        }
        int label = labelFor(type);
        if (label != 0) {
            labelView.setText(label);
        }
        countView.setText(NumberFormat.getInstance(Locale.getDefault()).format(count));
        setOnClickListener(new DriveEventClickListener(0, listener, this, type));
    }

    /** Marks this cell as the one whose events the chart shows. */
    public void updateSelected(boolean selected) {
        setSelected(selected);
        iconView.setSelected(selected);
        labelView.setTextColor(ContextCompat.getColor(getContext(),
                selected ? styles.getAccentColor() : styles.getTintColor()));
    }

    /** What a tap on a bound cell does: hands the cell's type to its listener. */
    public static void handleEventClick(int position, OnEventTypeClickedListener listener, DriveEventButton button,
            TripEventType type) {
        if (listener != null) {
            listener.onEventTypeClicked(type);
        }
    }

    private List<Integer> iconsFor(TripEventType type) {
        switch (type) {
            case HardAcceleration:
                return styles.getRapidAccelIcons();
            case HardBrake:
                return styles.getHardBrakesIcons();
            case HardTurn:
                return styles.getHardTurnsIcons();
            case PhoneUsage:
                return styles.getPhoneUsageIcons();
            case Overspeed:
                return styles.getOverSpeedIcons();
            case Collision:
                return styles.getCollisionIcons();
            default:
                return null;
        }
    }

    private static int labelFor(TripEventType type) {
        switch (type) {
            case HardAcceleration:
                return StringIds.trip_statistics_accelerations;
            case HardBrake:
                return StringIds.trip_statistics_brakes;
            case HardTurn:
                return StringIds.trip_statistics_turns;
            case PhoneUsage:
                return StringIds.trip_statistics_phone;
            case Overspeed:
                return StringIds.trip_statistics_over_speed;
            default:
                return 0;
        }
    }
}
