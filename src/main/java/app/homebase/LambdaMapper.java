/*
 * Bridges a Kotlin one-argument function to java.util.function.Function: apply hands its input
 * straight to the stored mapper and returns the mapper's result after a cast that depends on kind.
 */
package app.homebase;

import kotlin.jvm.functions.Function1;
import com.dallenia.safepath.family.core.data.model.Profile;
import app.safezone.SafeZonesFamilyMembersViewModel;

import java.util.Comparator;
import java.util.Date;
import java.util.function.Function;

/**
 * Adapts a Kotlin function (Function1) to Function. Kind only picks the cast of the result: 0 and 1 expect a String,
 * and any other value expects a Date.
 */
public final class LambdaMapper implements Function {
    public final int kind;
    public final Function1 mapper;

    @Override
    public final Object apply(Object input) {
        // Each branch first checks that mapper is non-null through Intrinsics, which throws before
        // invoke runs. A null result passes every cast unchanged. A result of another type throws
        // ClassCastException, for example a Date returned under kind 0.
        switch (kind) {
            case 0:
                {
                    Function1 mapper = this.mapper;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    return (String) mapper.invoke(input);
                }
            case 1:
                {
                    Function1 mapper = this.mapper;
                    // Reading this static field makes SafeZonesFamilyMembersViewModel initialize
                    // if it has not yet done so; apart from that, kind 1 behaves exactly like kind
                    // 0.
                    Comparator<Profile> profileComparator = SafeZonesFamilyMembersViewModel.PROFILE_COMPARATOR;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    return (String) mapper.invoke(input);
                }
            default:
                {
                    Function1 mapper = this.mapper;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    return (Date) mapper.invoke(input);
                }
        }
    }

    /**
     * Both values are stored as given; a null mapper is not rejected here, only when apply runs.
     */
    public LambdaMapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
