/*
 * Implements the category service by passing each call straight to
 * ParentalControlCategoryRepository, with no caching, mapping or error handling of its own.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository;

import java.util.List;

public final class ParentalControlCategoryServiceImpl implements ParentalControlCategoryService {

    /**
     * Not final: each call uses whatever repository is assigned at that moment.
     */
    public ParentalControlCategoryRepository repository;

    public ParentalControlCategoryServiceImpl(ParentalControlCategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<ParentalControlCategory>> getAll() {
        return repository.getAll();
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        return repository.refresh();
    }
}
