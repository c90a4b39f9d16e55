package splash;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Splash screen from API 31: the platform shows it; install() removes its view as soon as the
 * first screen is ready to draw, then does what the legacy install does.
 */
@RequiresApi(Build.VERSION_CODES.S)
public class SplashScreenApi31 extends SplashScreenLegacy {

    public SplashScreenApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
        activity.getSplashScreen().setOnExitAnimationListener(splashScreenView -> splashScreenView.remove());
        super.install();
    }
}
