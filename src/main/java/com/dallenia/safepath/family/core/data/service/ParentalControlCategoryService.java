package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.List;

/**
 * Exposes the category list and a refresh of it.
 */
public interface ParentalControlCategoryService {

    dr.h_2<List<ParentalControlCategory>> getAll();

    dr.b_2 refresh();
}
