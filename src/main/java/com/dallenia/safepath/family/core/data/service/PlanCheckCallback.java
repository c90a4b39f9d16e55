package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plan answers of {@link DevicePlanChecker} that need an argument. Kind 8 (a device type) turns
 * the stored devices into one {@code true} per device of that type; kind 9 (a device list) takes
 * the map of device type to plan answer and tells whether any listed device's type is answered
 * true; kind 10 (the new plan) tells from the current plan whether changing to the new one applies
 * at once (a higher tier) or at the end of the period.
 */
public final class PlanCheckCallback implements io.reactivex.rxjava3.functions.Function {
    public final DevicePlanChecker checker;
    public final Object argument;
    public final int kind;

    public PlanCheckCallback(DevicePlanChecker checker, Object argument, int kind) {
        this.checker = checker;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 8: {
                DeviceType type = (DeviceType) argument;
                List<Boolean> matches = new ArrayList<>();
                for (Device device : (List<Device>) value) {
                    if (device.getType() == type) {
                        matches.add(true);
                    }
                }
                return io.reactivex.rxjava3.core.Flowable.fromIterable(matches);
            }
            case 9: {
                Map<DeviceType, Boolean> answers = (Map<DeviceType, Boolean>) value;
                for (Device device : (List<Device>) argument) {
                    if (Boolean.TRUE.equals(answers.get(checker.resolveDeviceType(device.getType())))) {
                        return io.reactivex.rxjava3.core.Single.just(true);
                    }
                }
                return io.reactivex.rxjava3.core.Single.just(false);
            }
            default: {
                PricePlan newPlan = (PricePlan) argument;
                PricePlan current = (PricePlan) value;
                return newPlan.getTier() > current.getTier() ? BillingChangeType.Immediate : BillingChangeType.Deferred;
            }
        }
    }
}
