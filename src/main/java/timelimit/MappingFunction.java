package timelimit;

import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Comparator;
import java.util.function.Function;

import app.safezone.SafeZonesFamilyMembersViewModel;
import app.delta.UtilHelpers;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a Function. Kinds 0 and 1 cast the result to String and any other kind
 * casts it to Long, so a mapper returning another type fails when applied.
 */
public final class MappingFunction implements Function {
    public final int kind;
    public final Function1 mapper;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Function1 mapper = this.mapper;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (String) mapper.invoke(obj);
            }
            case 1: {
                Function1 mapper = this.mapper;
                Comparator<Profile> comparator = SafeZonesFamilyMembersViewModel.PROFILE_COMPARATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (String) mapper.invoke(obj);
            }
            default: {
                Function1 mapper = this.mapper;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (Long) mapper.invoke(obj);
            }
        }
    }

    public MappingFunction(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
