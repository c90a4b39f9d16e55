package checkable;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * The listener a checkable view tells first when its checked state changes: for a Chip, the internal one its
 * ChipGroup sets (setOnCheckedChangeListenerInternal), before the listener the app set.
 */
public interface CheckedListener<T extends CompoundButton> {

    void notifyChecked();

    /**
     * The chip's internal listener, or null when none is set. Chip keeps it in a private field and has no
     * getter (material 1.4.0), so it is read by reflection; it is told the chip's current checked state.
     */
    static CheckedListener<Chip> of(Chip chip) {
        CompoundButton.OnCheckedChangeListener internal =
                (CompoundButton.OnCheckedChangeListener) readField(Chip.class, "onCheckedChangeListenerInternal", chip);
        if (internal == null) {
            return null;
        }
        return () -> internal.onCheckedChanged(chip, chip.isChecked());
    }

    /**
     * The listener the app set on the button (CompoundButton keeps it in a private field, no getter), or null.
     */
    static CompoundButton.OnCheckedChangeListener appListener(CompoundButton button) {
        return (CompoundButton.OnCheckedChangeListener) readField(CompoundButton.class, "mOnCheckedChangeListener", button);
    }

    static Object readField(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " on " + owner.getName(), e);
        }
    }
}
