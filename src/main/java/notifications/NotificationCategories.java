package notifications;

import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The notification types shown when no narrower choice applies: every type. */
public final class NotificationCategories {
    public static final List<NotificationType> DEFAULT_TYPES =
            Collections.unmodifiableList(Arrays.asList(NotificationType.values()));

    private NotificationCategories() {
    }
}
