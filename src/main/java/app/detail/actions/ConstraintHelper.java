package app.detail.actions;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.text.format.DateUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.DaySelectorDay;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.net.host.n4_2;
import app.net.host.v4_2;
import app.net.host.v9_2;

import app.analytics.tasks.x0_2;
import app.analytics.tasks.y0_2;
import app.analytics.tasks.z0_2;

/**
 * Helper methods for ConstraintSet constraint updates, together with other shared callbacks.
 */
public class ConstraintHelper implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction, j4.c_2.c_3, qd.m_2, tt.s_2, xa.o_2, x0_2 {
    public static final void constrainBottomToParent(ConstraintSet constraintSet, View view) {
        // In ConstraintSet, side 4 is BOTTOM and id 0 is PARENT_ID.
        constraintSet.connect(view.getId(), 4, 0, 4);
    }

    public static final void constrainEndToParent(ConstraintSet constraintSet, View view, boolean visible) {
        constraintSet.connect(view.getId(), 7, 0, 7);
        // Passes 1 when not visible and 0 when visible.
        constraintSet.setHorizontalChainStyle(view.getId(), !visible ? 1 : 0);
    }

    public static final void constrainEndToStart(ConstraintSet constraintSet, View view, View other) {
        // Side 7 is END and side 6 is START.
        constraintSet.connect(view.getId(), 7, other.getId(), 6);
    }

    public static final void constrainStartToEnd(ConstraintSet constraintSet, View view, View other) {
        constraintSet.connect(view.getId(), 6, other.getId(), 7);
    }

    public static final void constrainTopToBottom(ConstraintSet constraintSet, View view, View other) {
        // Side 3 is TOP.
        constraintSet.connect(view.getId(), 3, other.getId(), 4);
    }

    public static final void constrainTopToParent(ConstraintSet constraintSet, View view) {
        constraintSet.connect(view.getId(), 3, 0, 3);
    }

    public static final void constrainStartToParent(ConstraintSet constraintSet, View view, boolean visible) {
        constraintSet.connect(view.getId(), 6, 0, 6);
        constraintSet.setHorizontalChainStyle(view.getId(), !visible ? 1 : 0);
    }

    public static final void constrainToTop(ConstraintSet constraintSet, View view) {
        // Sets the bottom side, despite the name, and targets id -1 rather than the parent.
        constraintSet.connect(view.getId(), 4, -1, 4);
    }

    /**
     * Every instance is built by the no-arg constructor, so they all behave the same. Each one
     * serves any of the implemented callbacks.
     */
    public static final ConstraintHelper profileFactory = new ConstraintHelper();
    public static final ConstraintHelper childProfileIdGetter = new ConstraintHelper();
    public static final ConstraintHelper iDeviceFetcher = new ConstraintHelper();
    public static final ConstraintHelper mwifiInfoDataProvider = new ConstraintHelper();
    public ConstraintHelper() {
    }
    public static final ConstraintHelper iPanelLoader = new ConstraintHelper();
    /**
     * The argument is ignored. Only the static read below has an effect.
     */
    public ConstraintHelper(n4_2 source) {
        // Read so that the class is initialized.
        Object value = v4_2.f;
    }
    public static final ConstraintHelper mapsToBytecodeConverter = new ConstraintHelper();

    @Override
    public Object apply(Object obj, Object obj2) {
        Account accountRaw = (Account) obj;
        Profile profileToEdit = (Profile) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRaw, "account");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileToEdit, "profile");
        // Key of the form uaid + "." + profile id, for example "u7.42".
        return accountRaw.getUaid() + "." + profileToEdit.getId();
    }

    @Override
    public j4.c_2 a(j4.c_2.b_2 params) {
        return new k4.d_2(params.a, params.b, params.c, params.d, params.e);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            za.b_2 holder = (ob.z_2) obj;
            ((cc.j_2) obj2).b(((ob.j_2) holder.u()).l(holder.c.getPackageName()));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(Object obj) {
        PricePlan carrierDevicePricePlanRaw = (PricePlan) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carrierDevicePricePlanRaw, "it");
        // True only when collision detection is both enabled and allowed.
        return carrierDevicePricePlanRaw.getData().getCollisionDetectionEnabled() && carrierDevicePricePlanRaw.getData().getCollisionDetectionAllowed();
    }

    @Override
    public Object zza(IBinder iBinder) {
        // Read so that the class is initialized.
        int constant = qd.c0_2.c;
        if (iBinder == null) {
            return null;
        }
        // Uses the local implementation when the binder offers one, otherwise wraps the binder. A
        // null binder yields null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        return queryLocalInterface instanceof qd.d0_2 ? (qd.d0_2) queryLocalInterface : new qd.b0_2(iBinder);
    }

    @Override
    public Object zza() {
        // Read so that the class is initialized.
        y0_2 value = z0_2.c;
        return v9_2.b.zza().E();
    }

    public static final String formatDayDate(DaySelectorDay day) {
        // Builds a new formatter on each call, because SimpleDateFormat is not thread-safe. Uses
        // the default locale.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day.getDate());
    }

    public static final String dayOfWeekLetter(DaySelectorDay day) {
        String letter = "";
        Calendar expectedCalendar = Calendar.getInstance();
        expectedCalendar.setTime(day.getDate());
        // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Sunday maps to "U"
        // and Thursday to "R". Any other value leaves "".
        switch (expectedCalendar.get(7)) {
            case 1:
                letter = "U";
                break;
            case 2:
                letter = "M";
                break;
            case 3:
                letter = "T";
                break;
            case 4:
                letter = "W";
                break;
            case 5:
                letter = "R";
                break;
            case 6:
                letter = "F";
                break;
            case 7:
                letter = "S";
                break;
        }
        return letter;
    }

    public static final String dayLabel(DaySelectorDay day) {
        // Adding 86400000 ms (24 hours) makes yesterday's date fall on today. Future dates and
        // older dates give "Other".
        return DateUtils.isToday(day.getDate().getTime()) ? "Today" : DateUtils.isToday(day.getDate().getTime() + 86400000L) ? "Yesterday" : "Other";
    }

    /**
     * Shifts 0..6 to 1..7. Anything else gives 0, which is outside 1..7.
     */
    public static int toCalendarDay(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    public static final void constrainChainHorizontal(ConstraintSet firstConstraint, View topLeftView, View bottomLeftView) {
        constrainStartToParent(firstConstraint, topLeftView, false);
        constrainEndToParent(firstConstraint, topLeftView, false);
        constrainBottomToParent(firstConstraint, topLeftView);
        constrainTopToBottom(firstConstraint, topLeftView, bottomLeftView);
        firstConstraint.setVerticalChainStyle(topLeftView.getId(), 2);
    }

    /**
     * Links the three views end to start in both directions, and pins each view's top and bottom
     * to the parent.
     */
    public static final void constrainThreeViewsRow(ConstraintSet samplesChains, View view1, View view2, View view3) {
        constrainStartToParent(samplesChains, view1, false);
        constrainEndToStart(samplesChains, view1, view2);
        constrainBottomToParent(samplesChains, view1);
        constrainTopToParent(samplesChains, view1);
        constrainStartToEnd(samplesChains, view2, view1);
        constrainEndToStart(samplesChains, view2, view3);
        constrainBottomToParent(samplesChains, view2);
        constrainTopToParent(samplesChains, view2);
        constrainStartToEnd(samplesChains, view3, view2);
        constrainEndToParent(samplesChains, view3, false);
        constrainBottomToParent(samplesChains, view3);
        constrainTopToParent(samplesChains, view3);
    }

    public static final void constrainTopChain(ConstraintSet topConstraint, View topLeftView, View bottomLeftView) {
        constrainStartToParent(topConstraint, topLeftView, false);
        constrainEndToParent(topConstraint, topLeftView, false);
        constrainTopToParent(topConstraint, topLeftView);
        // Bottom of the top view (4) to top of the bottom view (3).
        topConstraint.connect(topLeftView.getId(), 4, bottomLeftView.getId(), 3);
        topConstraint.setVerticalChainStyle(topLeftView.getId(), 2);
    }

    public static final void constrainEndAligned(ConstraintSet endConstraint, View backView, View endView, View fontView) {
        // Here the visible flag is true, unlike in the chain helpers above.
        constrainStartToParent(endConstraint, backView, true);
        constrainEndToStart(endConstraint, backView, endView);
        constrainBottomToParent(endConstraint, backView);
        constrainTopToBottom(endConstraint, backView, fontView);
        constrainStartToEnd(endConstraint, endView, backView);
        constrainEndToParent(endConstraint, endView, true);
        constrainBottomToParent(endConstraint, endView);
        constrainTopToBottom(endConstraint, endView, fontView);
        endConstraint.setVerticalChainStyle(backView.getId(), 0);
        endConstraint.setVerticalChainStyle(endView.getId(), 0);
    }

    public static final void constrainStartAligned(ConstraintSet startConstraint, View middleEndView, View topView, View middleTopView) {
        constrainStartToParent(startConstraint, middleEndView, true);
        constrainEndToStart(startConstraint, middleEndView, topView);
        constrainStartToEnd(startConstraint, topView, middleEndView);
        constrainEndToParent(startConstraint, topView, true);
        constrainTopToBottom(startConstraint, middleEndView, middleTopView);
        constrainTopToBottom(startConstraint, topView, middleTopView);
        constrainToTop(startConstraint, topView);
        constrainToTop(startConstraint, middleEndView);
    }

    public static final void constrainPairCentered(ConstraintSet centeredConstraint, View centeredView, View centeredSubView) {
        constrainStartToParent(centeredConstraint, centeredView, true);
        constrainEndToStart(centeredConstraint, centeredView, centeredSubView);
        constrainStartToEnd(centeredConstraint, centeredSubView, centeredView);
        constrainEndToParent(centeredConstraint, centeredSubView, true);
        constrainTopToParent(centeredConstraint, centeredView);
        constrainTopToParent(centeredConstraint, centeredSubView);
        constrainToTop(centeredConstraint, centeredView);
        constrainToTop(centeredConstraint, centeredSubView);
        centeredConstraint.setVerticalChainStyle(centeredView.getId(), 0);
        centeredConstraint.setVerticalChainStyle(centeredSubView.getId(), 0);
    }

    public static String inputTypeName(int inputType) {
        // 1 is Touch, 2 Stylus, 3 Mouse and 4 Eraser. All other values, including 0, give
        // "Unknown".
        return inputType != 1 ? inputType != 2 ? inputType != 3 ? inputType != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch";
    }

    public static final void migrateWorkDatabase(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Does nothing unless a database exists at the default database path.
        if (workDatabaseFile(context).exists()) {
            x4.l_2.e().a(y4.w_2.a, "Migrating WorkDatabase to the no-backup directory");
            File databasePath = workDatabaseFile(context);
            File databasePath2 = new File(y4.a_2.a.a(context), "androidx.work.workdb");
            String[] strArr = y4.w_2.b;
            int i2 = 0;
            int capacity = androidx.activity.r_2.u0(strArr.length);
            // The map capacity is never below 16.
            Map<File, File> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            int length = strArr.length;
            while (i2 < length) {
                String str = strArr[i2];
                i2++;
                // Each suffix from y4.w_2.b is appended to both paths, so companion files move
                // together with the main file.
                linkedHashMap.put(new File(databasePath.getPath() + str), new File(databasePath2.getPath() + str));
            }
            Map<File, File> map = (Map) hs.b0_2.j1(linkedHashMap, new gs.g_2<>(databasePath, databasePath2));
            for (Map.Entry<File, File> next : map.entrySet()) {
                File database = next.getKey();
                File scanFile = next.getValue();
                // Missing sources are skipped. Existing targets are overwritten after a warning. A
                // failed rename is only logged, and the remaining files are still tried.
                if (database.exists()) {
                    if (scanFile.exists()) {
                        x4.l_2.e().h(y4.w_2.a, "Over-writing contents of " + scanFile);
                    }
                    String str2 = database.renameTo(scanFile) ? "Migrated " + database + "to " + scanFile : "Renaming " + database + " to " + scanFile + " failed";
                    x4.l_2.e().a(y4.w_2.a, str2);
                }
            }
        }
    }

    public static final File workDatabaseFile(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        return databasePath;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates. The declared return type
        // exists only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
