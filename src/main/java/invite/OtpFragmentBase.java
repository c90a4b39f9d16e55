/*
 * Base fragment that holds the OTP code, read in onCreate from the "EXTRA_OTP_CODE" argument with
 * "" as the default.
 */
package invite;

import android.os.Bundle;

import app.navigator.BaseFragment;

public abstract class OtpFragmentBase extends BaseFragment {

    /**
     * Stays null when the fragment has no arguments and setOtpCode is never called. A value set
     * before onCreate is replaced whenever arguments exist.
     */
    public String otpCode;

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            otpCode = args.getString("EXTRA_OTP_CODE", "");
        }
    }
}
