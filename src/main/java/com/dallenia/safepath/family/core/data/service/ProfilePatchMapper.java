/*
 * Builds a patch from the Pair it receives, using PatchUtils.createPatch with the detectedDiff
 * flag fixed at construction. It then returns deviceService.patchProfile for the stored profileId.
 */
package com.dallenia.safepath.family.core.data.service;

import app.device.PatchUtils;

public final class ProfilePatchMapper implements io.reactivex.rxjava3.functions.Function {
    public final DeviceServiceImpl deviceService;
    public final String profileId;
    public final boolean detectedDiff;

    public ProfilePatchMapper(DeviceServiceImpl deviceService, String profileId, boolean detectedDiff) {
        this.deviceService = deviceService;
        this.profileId = profileId;
        this.detectedDiff = detectedDiff;
    }

    @Override
    public Object apply(Object it) {
        // Input that is not a Pair throws ClassCastException inside the chain, which RxJava
        // delivers as an error.
        androidx.core.util.Pair patchWrapper = (androidx.core.util.Pair) it;
        return deviceService.patchProfile(profileId, PatchUtils.createPatch(patchWrapper.first, patchWrapper.second, detectedDiff));
    }
}
