/*
 * Declares the parental control category operations: a stream of the category list and a refresh.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.List;

public interface ParentalControlCategoryService {

    io.reactivex.rxjava3.core.Flowable<List<ParentalControlCategory>> getAll();

    io.reactivex.rxjava3.core.Completable refresh();
}
