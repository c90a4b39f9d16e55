package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanProfileType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Combines plan data for {@link DevicePlanChecker}. Kind 0 (built with a set of profile types)
 * takes the family's profiles and the current plan and answers whether one more profile of any of
 * those types fits the plan's maximum for it. Kind 1 (built with a plan-entry check) collects the
 * plan's device types into a map from device type to the check's answer.
 */
public final class ResultCollector implements io.reactivex.rxjava3.functions.BiFunction {
    public final Object argument;
    public final int kind;

    public ResultCollector(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 1) {
            Map<Object, Object> collected = (Map<Object, Object>) first;
            PricePlanDeviceType entry = (PricePlanDeviceType) second;
            collected.put(entry.getType(), ((Function<PricePlanDeviceType, Boolean>) argument).apply(entry));
            return collected;
        }
        Set<ProfileType> types = (Set<ProfileType>) argument;
        List<Profile> profiles = (List<Profile>) first;
        PricePlan plan = (PricePlan) second;
        if (plan.getProfiles() == null) {
            return false;
        }
        for (PricePlanProfileType limit : plan.getProfiles()) {
            if (!types.contains(limit.getType())) {
                continue;
            }
            int count = 0;
            for (Profile profile : profiles) {
                if (profile.getType() == limit.getType()) {
                    count++;
                }
            }
            if (count < limit.getMaximum()) {
                return true;
            }
        }
        return false;
    }
}
