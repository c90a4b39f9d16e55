package com.dallenia.safepath.family.device.admin.api;

public final class R {
    private R() {}
}
