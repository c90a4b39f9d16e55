package app.family.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit screen of a FeaturePhone device shows its form with the alias; a new alias is saved to the back end. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePhoneEditFragmentTest {

    @Test
    public void showsTheAliasAndSavesANewOne() {
        EditProfileActivity activity = DeviceEditScreen.open("phone-2", "FeaturePhone", "{}");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof FeaturePhoneEditFragment);
        assertEquals("phone-2", ((EditText) activity.findViewById(ViewIds.alias_edit_text)).getText().toString());
        View alias = activity.findViewById(ViewIds.alias_edit_text);
        assertTrue("the alias field is not drawn", alias.isShown() && alias.getHeight() > 0 && alias.getWidth() > 0);
        assertEquals(activity.getString(com.dallenia.safepath.family.R.string.family_add_feature_phone_alias_hint), ((EditText) alias).getHint().toString());
        // One phone row: the one the screen binds (inside view_phone_number).
        assertEquals(activity.findViewById(ViewIds.view_phone_number).findViewById(ViewIds.view_phone_number_phone_number_edit_text),
                activity.findViewById(ViewIds.view_phone_number_phone_number_edit_text));

        DeviceEditScreen.renameAndSave(activity, "phone-2", "Ann");
    }
}
