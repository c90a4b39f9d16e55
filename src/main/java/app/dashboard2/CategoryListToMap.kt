/*
 * Builds an id-keyed category map as a Single, for the flatMap in
 * ChildDashboardViewModel.getChildTimeLimits.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

class CategoryListToMap(
    private val viewModel: ChildDashboardViewModel
) : io.reactivex.rxjava3.functions.Function<List<ParentalControlCategory>, io.reactivex.rxjava3.core.Single<Map<Int, ParentalControlCategory>>> {
    /**
     * A non-empty list is mapped at once. An empty list triggers refresh, then the first emission
     * of getAll, or an empty list if none arrives, goes through CategoryIdMapper. A list that is
     * still empty therefore gives an empty map.
     */
    override fun apply(categoryList: List<ParentalControlCategory>): io.reactivex.rxjava3.core.Single<Map<Int, ParentalControlCategory>> = if (categoryList.isEmpty())
        // Nothing cached yet: refresh, then reload the categories
        io.reactivex.rxjava3.internal.operators.single.SingleMap(
            viewModel.parentalControlCategoryService.refresh()
                .andThen(viewModel.parentalControlCategoryService.getAll().first(emptyList())),
            CategoryIdMapper.instance
        )
    else io.reactivex.rxjava3.core.Single.just(categoryList.associateBy { it.id })
}
