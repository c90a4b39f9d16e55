/*
 * A Callable with two tasks chosen by index. Index 0 loads the drive session through the manager's
 * sessionManager and returns that result. Any other index reports whether cmtConfig has both an
 * API key and an endpoint. Both read everything through the DriveManager passed in, so results
 * follow its state when call runs.
 */
package app.talvario;

import java.util.concurrent.Callable;

public final class CmtConfigCallable implements Callable<Boolean> {
    @Override
    public final Boolean call() {
        switch (index) {
            case 0:
                DriveManager driveManager = this.manager;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveManager, "this$0");
                // Returns exactly what load() returns, boxed as Boolean.
                return driveManager.sessionManager.load();
            default:
                DriveManager driveManager2 = this.manager;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveManager2, "this$0");
                String cmtApiKey = driveManager2.cmtConfig.getCmtApiKey();
                // Example: a key of "k" with an endpoint of "" gives false. With a null key the
                // endpoint is never read.
                boolean z = false;
                // Configured only when both the API key and the endpoint are set.
                if (cmtApiKey != null && cmtApiKey.length() != 0 && driveManager2.cmtConfig.getEndpoint().length() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    public CmtConfigCallable(DriveManager driveManager, int index) {
        this.index = index;
        this.manager = driveManager;
    }

    /**
     * 0 loads the session, and any other value checks the configuration.
     */
    public final int index;
    public final DriveManager manager;
}
