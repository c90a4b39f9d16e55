package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import invite.InviteQrFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Wait;

/**
 * The invite's QR tab as the add-member flow opens it for a new child: it names the child and shows the invite
 * code the app made as a QR code that reads back as that code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteQrFragmentTest {

    @Before
    public void signIn() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheInviteCodeAsAQrCode() throws Exception {
        SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().get();
        choice.findViewById(app.resources.R.id.all_features_button).performClick();
        Intent invite = AddMemberProfileActivityTest.waitForStart(choice);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, invite).setup().visible().get();
        activity.createTabLayout().getTabAt(1).select();
        InviteQrFragment[] tab = new InviteQrFragment[1];
        assertTrue("the QR tab shows", Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof InviteQrFragment && f.isResumed()) tab[0] = (InviteQrFragment) f;
            }
            return tab[0] != null && activity.otpCode != null;
        }));
        ImageView qr = (ImageView) tab[0].binding.qrImageView;
        System.out.println("size " + qr.getMeasuredWidth() + "x" + qr.getMeasuredHeight() + " drawable " + qr.getDrawable() + " otp " + tab[0].otpCode);
        assertTrue("the code is drawn", Wait.until(() -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(activity.otpCode, read);
        String name = activity.profileService.getProfileByIdSync(activity.profileId).getName();
        assertEquals(activity.getString(app.resources4.StringIds.invite_qr_fragment_title, name),
                ((TextView) tab[0].binding.qrTitleTextView).getText().toString());
    }
}
