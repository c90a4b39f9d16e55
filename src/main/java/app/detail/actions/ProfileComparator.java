/*
 * Comparator whose rule is picked by variant. Variants 0 to 2 pass both arguments to a Kotlin
 * Function2 held in target and turn its Number result into an int. Any other variant treats target
 * as a ProfileMarkerDialogFragment and orders Profile objects so the fragment's ownProfileId comes
 * first and the rest follow by name. The type held in target must match the variant, or the cast
 * in that branch throws ClassCastException.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.fragment.groupedmarker.ProfileMarkerDialogFragment;
import app.delta.UtilHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Comparator;

public final class ProfileComparator implements Comparator {
    // Selects which comparison this instance performs.
    public final int variant;
    /**
     * The first constructor argument, either a Function2 or a ProfileMarkerDialogFragment
     * depending on variant; it is only cast when compare runs.
     */
    public final Object target;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Function2 suspendReceiverBlock = (Function2) this.target;
                UtilHelpers.checkParameterNotNull(suspendReceiverBlock, "$tmp0");
                // The function must return a Number, for example a result of -3 sorts obj before
                // obj2 and 0 treats them as equal.
                return ((Number) suspendReceiverBlock.invoke(obj, obj2)).intValue();
            case 1:
                Function2 suspendReceiverBlock2 = (Function2) this.target;
                UtilHelpers.checkParameterNotNull(suspendReceiverBlock2, "$tmp0");
                return ((Number) suspendReceiverBlock2.invoke(obj, obj2)).intValue();
            case 2:
                Function2 suspendReceiverBlock3 = (Function2) this.target;
                UtilHelpers.checkParameterNotNull(suspendReceiverBlock3, "$tmp0");
                return ((Number) suspendReceiverBlock3.invoke(obj, obj2)).intValue();
            default:
                // Selected profile first, the rest by name ignoring case.
                ProfileMarkerDialogFragment profileMarkerDialogFragment = (ProfileMarkerDialogFragment) this.target;
                Profile profile = (Profile) obj;
                Profile profile2 = (Profile) obj2;
                String tag = ProfileMarkerDialogFragment.TAG;
                UtilHelpers.checkParameterNotNull(profileMarkerDialogFragment, "this$0");
                UtilHelpers.checkParameterNotNull(profile, "p1");
                UtilHelpers.checkParameterNotNull(profile2, "p2");
                // The selected id is checked against p1 before p2, so the selected profile sorts
                // ahead of every other profile whichever side it is on.
                Long selectedId = profileMarkerDialogFragment.ownProfileId;
                if (UtilHelpers.equalsNullable(selectedId, profile.getId())) {
                    return -1;
                }
                if (UtilHelpers.equalsNullable(selectedId, profile2.getId())) {
                    return 1;
                }
                // The value from this call is not used; ordering comes from
                // String.CASE_INSENSITIVE_ORDER on the next line. For example "alice" versus "Bob"
                // compares as negative, so alice comes first.
                kotlin.text.StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                return String.CASE_INSENSITIVE_ORDER.compare(profile.getName(), profile2.getName());
        }
    }

    public ProfileComparator(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }
}
