package parentalcontrol.timelimit;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.Profile;

import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * Static helpers the app shares: an address as one readable line, view margin/padding/keyboard
 * helpers, and the index checks of the app's immutable lists.
 */
public final class AddressFormatter {

    /** Zips the account, the family's profiles and the own profile into one triple (family history load). */
    public static final Function3<Account, List<Profile>, Profile, Triple<Account, List<Profile>, Profile>> zipper = Triple::new;

    private AddressFormatter() {
    }

    /** The address lines joined by ", ", empty lines left out. */
    public static String getHumanReadableStringFromAddress(Address address) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String line = address.getAddressLine(i);
            if (!TextUtils.isEmpty(line)) {
                lines.add(line);
            }
        }
        return TextUtils.join(", ", lines);
    }

    /** The address as one readable line, or null when no address was found. */
    public static String format(Address address) {
        return address == null ? null : getHumanReadableStringFromAddress(address);
    }

    /** Same as {@link #format(Address)}. */
    public static String formatAddress(Address address) {
        return format(address);
    }

    /** Sets the view's top margin (px) when its layout params carry margins. */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    /** Sets the view's top padding (px), keeping the other paddings. */
    public static void setTopPadding(View view, int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboardFromView(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The message for a position index outside [0, size]. */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Throws unless 0 <= index < size; returns index. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** Throws unless 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must be in [0, " + size + "]");
        }
    }
}
