package app.family.shared.core.lib.data.service;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/** Copies the stored events into a list of their own; a null answer becomes an empty list. */
public final class ToListMapper implements Function<List<FamilyEvent<?>>, List<FamilyEvent<?>>> {
    public static final ToListMapper INSTANCE = new ToListMapper();

    private ToListMapper() {
    }

    @Override
    public List<FamilyEvent<?>> apply(List<FamilyEvent<?>> events) {
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }
}
