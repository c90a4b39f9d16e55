/*
 * Puts six unrelated orderings behind one Comparator: each shared constant fixes kind, and compare
 * casts both arguments to the type that kind expects. byName orders layered nodes by zIndex,
 * byFileName orders files by a name prefix, byStatus orders ranked items by priority, byDevice
 * orders devices, byExistsIn orders off-times, and byRank, like any kind above 4, uses default to
 * order migrations by version. Objects of another type throw ClassCastException.
 */
package app.sorting;

import app.delta.UtilHelpers;
import app.migration.BuildMigration;
import app.migration.MigrationRunner;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime;

import notifications.NotificationCategories;
import ranking.RankedItem;
import reports.ReportPersistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Shared comparators; {@link #kind} selects which ordering an instance applies.
 */

public final class RecordComparator implements Comparator {
    /**
     * Set once in the constructor; 0 to 4 pick a case, and any other value uses default.
     */
    public final int kind;

    public RecordComparator(int i) {
        this.kind = i;
    }

    public static final RecordComparator byName = new RecordComparator(0);
    public static final RecordComparator byFileName = new RecordComparator(1);
    public static final RecordComparator byStatus = new RecordComparator(2);
    public static final RecordComparator byDevice = new RecordComparator(3);
    public static final RecordComparator byExistsIn = new RecordComparator(4);
    public static final RecordComparator byRank = new RecordComparator(5);
    /** Devices by name, ignoring case, then by udid (byDevice). */
    public static final RecordComparator DEVICE_ORDER = byDevice;
    /** The migration-version ordering (byRank). */
    public static final RecordComparator INSTANCE = byRank;

    @Override
    public final int compare(Object obj, Object obj2) {
        boolean sameZIndex = false;
        switch (this.kind) {
            case 0:
                LayeredNode node1 = (LayeredNode) obj;
                LayeredNode node2 = (LayeredNode) obj2;
                float f = node1.zIndex;
                float f2 = node2.zIndex;
                // Ties are tested with ==, so 0.0 and -0.0 count as equal and go to placeOrder,
                // while NaN never equals itself and goes to Float.compare. For example, zIndex 1.0
                // against 2.0 gives a negative result.
                if (f == f2) {
                    sameZIndex = true;
                }
                return sameZIndex ? UtilHelpers.compareInts(node1.placeOrder, node2.placeOrder) : Float.compare(f, f2);
            case 1:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = ReportPersistence.CHARSET;
                String name = file.getName();
                int i = ReportPersistence.PREFIX_LENGTH;
                // Only the first PREFIX_LENGTH characters count, so files sharing that prefix
                // compare equal; a name shorter than PREFIX_LENGTH makes substring throw
                // StringIndexOutOfBoundsException.
                return name.substring(0, i).compareTo(file2.getName().substring(0, i));
            case 2:
                RankedItem item1 = (RankedItem) obj;
                RankedItem item2 = (RankedItem) obj2;
                // An item with a priority sorts before one without; when both or neither have one,
                // the priority numbers compare ascending.
                if (item1.hasPriority() && !item2.hasPriority()) {
                    return -1;
                }
                if (item2.hasPriority() && !item1.hasPriority()) {
                    return 1;
                }
                return Integer.compare(item1.getPriority().getNumber(), item2.getPriority().getNumber());
            case 3:
                Device device = (Device) obj;
                Device device2 = (Device) obj2;
                List<NotificationType> types = NotificationCategories.DEFAULT_TYPES;
                // Names compare ignoring case; only on a tie, such as "anna" against "Anna", does
                // the case-sensitive udid decide.
                int compareToIgnoreCase = device.getName().compareToIgnoreCase(device2.getName());
                return compareToIgnoreCase == 0 ? device.getUdid().compareTo(device2.getUdid()) : compareToIgnoreCase;
            case 4:
                ExistingOffTime existingOffTime = (ExistingOffTime) obj;
                ExistingOffTime existingOffTime2 = (ExistingOffTime) obj2;
                // A null or empty existsIn counts as empty. Two empty entries compare equal, and
                // an empty entry sorts before a non-empty one.
                if ((existingOffTime.getExistsIn() == null || existingOffTime.getExistsIn().isEmpty()) && (existingOffTime2.getExistsIn() == null || existingOffTime2.getExistsIn().isEmpty())) {
                    return 0;
                }
                if ((existingOffTime.getExistsIn() == null || existingOffTime.getExistsIn().isEmpty()) && (existingOffTime2.getExistsIn() != null && !existingOffTime2.getExistsIn().isEmpty())) {
                    return -1;
                }
                Collection existsIn2 = existingOffTime2.getExistsIn();
                if (existsIn2 == null || existsIn2.isEmpty()) {
                    return 1;
                }
                // Entries with the same number of elements fall back to the profile off-time name.
                if (existingOffTime.getExistsIn().size() == existingOffTime2.getExistsIn().size()) {
                    return existingOffTime.getProfileOffTime().getName().compareTo(existingOffTime2.getProfileOffTime().getName());
                }
                // Other non-empty entries order by descending size: sizes 3 and 1 give 1 - 3 = -2,
                // so the three-element entry comes first.
                return existingOffTime2.getExistsIn().size() - existingOffTime.getExistsIn().size();
            default:
                BuildMigration buildMigration = (BuildMigration) obj;
                BuildMigration buildMigration2 = (BuildMigration) obj2;
                RecordComparator order = MigrationRunner.ORDER;
                // Versions use their own compareTo, so the order is whatever that type defines.
                return buildMigration.getVersion().compareTo(buildMigration2.getVersion());
        }
    }
}
