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

import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity;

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
 * The invite's QR tab, in the add-member flow right after the invite code is made, and as a child's devices list
 * opens it later for the pending phone that flow made: it names the child and shows the invite code as a QR code
 * that reads back as that code.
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
        // The add-member flow's draft holds the new member's name; the flow makes the child's invite (a pending phone
        // under the invite code, named after the child) ...
        com.dallenia.safepath.family.core.data.model.Profile draft = new com.dallenia.safepath.family.core.data.model.Profile();
        draft.setName("Emma");
        app.resources4.BaseApplication.getInstance().component.profileServiceProvider.get().saveLocalProfile(draft);
        SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().get();
        choice.findViewById(app.resources.R.id.all_features_button).performClick();
        InviteSmartphoneActivity made = Robolectric.buildActivity(InviteSmartphoneActivity.class,
                AddMemberProfileActivityTest.waitForStart(choice)).setup().visible().get();
        assertTrue("the invite code is made", Wait.until(() -> made.otpCode != null));
        String code = made.otpCode;
        long child = made.profileId;
        // The parent turns to the QR tab of the invite just made: it shows the new code.
        ((TabLayout) made.binding.tabsHolder.tabLayout).getTabAt(1).select();
        assertEquals(code, readQrCode(qrTab(made)));
        // ... and later, once the app has synced the family's devices, the child's devices list offers the pending phone's QR code.
        Wait.await(((com.dallenia.safepath.family.core.data.service.DeviceService) app.resources4.BaseApplication.getInstance().component
                .deviceServiceProvider.get()).refreshDevices().toSingleDefault(Boolean.TRUE));
        ProfileDevicesActivity devices = Robolectric.buildActivity(ProfileDevicesActivity.class,
                new Intent(choice, ProfileDevicesActivity.class).putExtra("EXTRA_PROFILE_ID", child)).setup().visible().get();
        assertTrue("the pending phone is listed", Wait.until(() -> devices.getAllDevices().stream()
                .anyMatch(d -> code.equals(d.getUdid()) && d.getStatus() == com.dallenia.safepath.family.core.data.model.DeviceStatus.PENDING_REGISTRATION)));
        devices.onDeviceClick(devices.getAllDevices().stream().filter(d -> code.equals(d.getUdid())).findFirst().get());
        Wait.until(() -> devices.getBottomSheet() != null && devices.getBottomSheet().isShowing());
        devices.getBottomSheet().findViewById(app.resources.R.id.show_qr_code_action).performClick();
        Intent invite = AddMemberProfileActivityTest.waitForStart(devices);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, invite).setup().visible().get();
        InviteQrFragment tab = qrTab(activity);
        assertTrue(Wait.until(() -> activity.otpCode != null));
        assertEquals(activity.otpCode, readQrCode(tab));
        String name = activity.profileService.getProfileByIdSync(activity.profileId).getName();
        assertEquals(activity.getString(app.resources4.StringIds.invite_qr_fragment_title, name),
                ((TextView) tab.binding.qrTitleTextView).getText().toString());
    }

    /** The invite's QR tab once it is on screen. */
    private static InviteQrFragment qrTab(InviteSmartphoneActivity activity) {
        InviteQrFragment[] tab = new InviteQrFragment[1];
        assertTrue("the QR tab shows", Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof InviteQrFragment && f.isResumed()) tab[0] = (InviteQrFragment) f;
            }
            return tab[0] != null;
        }));
        return tab[0];
    }

    /** The text of the QR code the tab draws, read back from its image. */
    private static String readQrCode(InviteQrFragment tab) throws Exception {
        ImageView qr = (ImageView) tab.binding.qrImageView;
        assertTrue("the code is drawn", Wait.until(() -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
