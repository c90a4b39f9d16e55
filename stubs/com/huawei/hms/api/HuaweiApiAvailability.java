// Stand-in for Huawei HMS Core (com.huawei.hms:base), which no registry serves: answers whether
// HMS Core is installed by asking the package manager for its package.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {
    public static final String SERVICES_PACKAGE = "com.huawei.hwid";
    /** Same codes as ConnectionResult in HMS. */
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            boolean enabled = context.getPackageManager()
                    .getApplicationInfo(SERVICES_PACKAGE, 0).enabled;
            return enabled ? SUCCESS : SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
