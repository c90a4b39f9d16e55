package com.dallenia.geocoding.mapbox;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int geocoding_provider_key_a = 2131952821;
        public static final int geocoding_provider_key_b = 2131952822;
        public static final int geocoding_provider_key_c = 2131952823;
        private string() {}
    }
}
